/*
 * Holds a built-in catalog of packed native libraries and answers lookups against it. Loading the
 * class runs initModuleInfos, which fills moduleInfos with two module records, each with per-ABI
 * lists of library byte ranges inside packed files, block records for those packed files, and a
 * dependency entry per library. init must run once a Context exists: it asks CpuAbiProvider for
 * the device ABI, points each library module's curAbiInfo at the matching ABI record, sets the two
 * Md5Store keys and raises isReadMetadataSuccess. isCompressed lazily builds compressedLib from
 * the dependency entries; the other helpers search, filter or log the shared static lists.
 */
package com.bytedance.zoin.model;

import app.feed.ZoinLogger;
import app.feed.CpuAbiProvider;
import common.Md5Store;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModuleManager
{
    public interface ParserState
    {
    }

    /**
     * Every module record, in insertion order; initModuleInfos adds "tiktok" first and
     * "post_video_base" second. The reference is final but the list itself is mutable and
     * unsynchronized, so any caller holding it sees later additions, and findModuleByName depends
     * on this order when two records share a name.
     */
    public static final List<AbstractModuleInfo> moduleInfos = new ArrayList<AbstractModuleInfo>();

    /**
     * Marks that init has already chosen the ABI records and set the Md5Store keys. It is volatile
     * so a thread that sees true also sees the curAbiInfo fields and keys written before it.
     * Nothing in this class ever sets it back to false.
     */
    public static volatile boolean isReadMetadataSuccess = false;

    /**
     * Starts empty and only grows through setDependencyList; initModuleInfos keeps its per-ABI
     * dependency entries inside each AbiLibInfo instead, so this list stays separate from those.
     */
    public static List<LibDependency> dependencyList = new ArrayList<LibDependency>();
    /**
     * Given no initializer here, so the class-load run of initModuleInfos is the only place it is
     * set. init concatenates it with the ABI name to form Md5Store.metaKey, so it must be assigned
     * before init runs.
     */
    public static String sMetaMd5;
    /**
     * Cache of every library name found in any module's dependency entries, filled on the first
     * isCompressed call and only read afterwards. Writes to the set happen inside the synchronized
     * isCompressed; the volatile covers the field reference, not the HashSet's contents.
     */
    public static volatile Set<String> compressedLib = new HashSet<>();

    static {
        initModuleInfos();
    }

    /**
     * Linear search over moduleInfos that returns the first record whose moduleName equals the
     * argument, or null when none does. With the two built-in records, findModuleByName("tiktok")
     * returns the first and findModuleByName("post_video_base") the second.
     */
    public static AbstractModuleInfo findModuleByName(String moduleName) {
        for (AbstractModuleInfo idx: moduleInfos) {
            // The call is made on the stored name, so a null argument simply fails to match and
            // yields null, while a record whose own moduleName is null would throw here.
            if (idx.moduleName.equals(moduleName)) {
                return idx;
            }
        }
        return null;
    }

    /**
     * Returns the shared list itself, so a caller's changes to it show up in every later call and
     * in setDependencyList's appends.
     */
    public static List<LibDependency> getDependencyList() {
        return dependencyList;
    }

    /**
     * Builds a new list on each call with only the records whose moduleType is 0, cast to
     * LibModuleInfo; both built-in modules use type 0, so both are returned. Changing the returned
     * list does not touch moduleInfos, but changing the records does.
     */
    public static List<LibModuleInfo> getTotalLibModuleInfos() {
        List<LibModuleInfo> flList = new ArrayList<LibModuleInfo>();
        for (AbstractModuleInfo libraryModuleInfo : moduleInfos) {
            // Type 0 is the only value this class treats as a library module, and the cast relies
            // on every type-0 record actually being a LibModuleInfo; a record with type 0 of
            // another class would throw ClassCastException here and in isCompressed.
            if (libraryModuleInfo.moduleType == 0) flList.add((LibModuleInfo) libraryModuleInfo);
        }
        return flList;
    }

    /**
     * Always returns true; repeat calls after the first do nothing. The first call resolves the
     * device ABI, picks each module's ABI record and sets the two Md5Store keys, all before
     * isReadMetadataSuccess is raised.
     */
    public static boolean init(final Context context) {

        if (isReadMetadataSuccess) return true;

        // The returned string is compared exactly with each AbiLibInfo.abiName, which
        // initModuleInfos sets to "armeabi-v7a" or "arm64-v8a" only; any other spelling matches
        // nothing.
        String abiName = CpuAbiProvider.getAbi(context);
        ZoinLogger.log("Current ABI:" + abiName);

        // Select the library set matching the device ABI for every module
        for (LibModuleInfo i : ModuleManager.getTotalLibModuleInfos()) {
            // Takes the first AbiLibInfo whose name matches and stops. If none matches, curAbiInfo
            // keeps whatever value it held before, and no error is raised, so callers that read it
            // must allow for that.
            for (LibModuleInfo.AbiLibInfo ior : i.abiLibInfoList) {
                if (ior.abiName.equals(abiName)) {
                    i.curAbiInfo = ior;
                    break;
                }
            }
        }
        // Md5Store keys are written after the ABI loop, using sMetaMd5 that initModuleInfos
        // assigned at class load, so the key differs per ABI for the same metadata string.
        Md5Store.metaKey = ModuleManager.sMetaMd5 + abiName;
        // Example: on an arm64-v8a device this sets defaultKey to "defaultmd5arm64-v8a", and on an
        // armeabi-v7a device to "defaultmd5armeabi-v7a".
        Md5Store.defaultKey = "defaultmd5" + abiName;

        // Raised only after curAbiInfo and both keys are written, so a thread that reads true
        // through the volatile field also sees those writes.
        isReadMetadataSuccess = true;

        return true;
    }

    public static String prepareDeps() {
        StringBuilder depsString = new StringBuilder();
        return depsString.toString();
    }

    /**
     * Reports whether a short library name is one of the names listed in any module's dependency
     * entries, across every ABI rather than only the device's. The method is synchronized so two
     * first callers cannot fill compressedLib at the same time.
     */
    public static synchronized boolean isCompressed(String libName) {
        // The set is filled only while empty, so the first call pays for a full walk of every
        // module, ABI and dependency entry and later calls are a single hash lookup.
        if (compressedLib.isEmpty()) {
            for (AbstractModuleInfo abstractModuleInfo : moduleInfos) {
                switch (abstractModuleInfo.moduleType) {
                    // Only library modules (type 0) contribute names; a record of any other type
                    // falls through the switch and adds nothing.
                    case 0:
                        // Walks both ABI records of each module, so a name listed for only one ABI
                        // still counts as present on a device of the other ABI.
                        for (LibModuleInfo.AbiLibInfo abiLibInfo : ((LibModuleInfo)abstractModuleInfo).abiLibInfoList) {
                            // The names come from libDependencyList, not from libFileInfoList, so
                            // a library counts as soon as it has a dependency entry even with no
                            // byte range of its own; liblock-opt.so and libgunda.so each have an
                            // entry but no ZoinBuildFileInfo.
                            for (LibDependency dependency : abiLibInfo.libDependencyList) {
                                // Only the entry's own libName is added, not the names in its
                                // depsList; libnpth_dl.so appears only inside depsList entries, so
                                // isCompressed("npth_dl") returns false.
                                compressedLib.add(dependency.libName);
                            }
                        }
                }
            }
        }
        // The argument is the bare name: isCompressed("keva") looks up "libkeva.so" and returns
        // true, while passing "libkeva.so" looks up "liblibkeva.so.so" and returns false.
        return compressedLib.contains("lib" + libName + ".so");
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list stores every entry
     * twice; the log line prints the list through its toString.
     */
    public static void setDependencyList(List<LibDependency> deps) {
        ZoinLogger.log("set deps " + deps);
        ModuleManager.dependencyList.addAll(deps);
    }

    /**
     * The result depends only on whether moduleInfos holds at least one record; the Context
     * argument is not read. With the two records added at class load it returns true unless
     * something has emptied the list.
     */
    public static boolean waitToBeDecompressed(Context context) {
        return moduleInfos.size() > 0;
    }

    /**
     * Writes one log line per record in moduleInfos order, using each record's toString.
     */
    public static void logModules() {
        for (AbstractModuleInfo moduleInfo : moduleInfos) {
            ZoinLogger.log(moduleInfo.toString());
        }
    }

    /**
     * Fills the catalog in one pass: for each module it builds one AbiLibInfo per ABI with byte
     * ranges, block records and dependency entries, then adds the module to moduleInfos and
     * finally assigns sMetaMd5. Each call appends new records, so calling it again after class
     * load would put duplicates after the originals, which findModuleByName would never return.
     */
    public static void initModuleInfos() {
        LibModuleInfo  lib0 = new LibModuleInfo();
        lib0.moduleName = "tiktok";
        // Type 0 makes this record visible to getTotalLibModuleInfos, init and isCompressed; any
        // other value would skip the ABI selection and the name cache for it.
        lib0.moduleType = 0;
        LibModuleInfo.AbiLibInfo abiLibInfo0 = new LibModuleInfo.AbiLibInfo();
        // Must equal the string CpuAbiProvider returns for the device, or init leaves curAbiInfo
        // unset for this module.
        abiLibInfo0.abiName = "armeabi-v7a";
        // Each ZoinBuildFileInfo places one library at [beginOffset, endOffset) inside the
        // decompressed content of the packed file named by compressedName. In every entry here
        // fileLength equals endOffset minus beginOffset, offsetInFile is 0 and relativePath
        // repeats name.
        ZoinBuildFileInfo libc = new ZoinBuildFileInfo();
        libc.name = "libc++_shared.so";
        libc.beginOffset = 1817232;
        libc.endOffset = 2036032;
        libc.offsetInFile = 0;
        // Worked example: 2036032 minus 1817232 gives 218800, the byte count of libc++_shared.so;
        // it begins exactly where liblynx.so ends at 1817232.
        libc.fileLength = 218800;
        // This value fits in an int, so it has no L suffix; values above 2147483647, such as the
        // next entry's, need the L because a plain int literal cannot exceed that.
        libc.checkNumber = 1393356652;
        libc.compressedName = "libtiktok_1.so";
        libc.relativePath = "libc++_shared.so";
        abiLibInfo0.libFileInfoList.add(libc);

        // In libtiktok_1.so this range, 2428964 to 2442824, is the last one; its end of 2442824 is
        // the totalDecompressedLength given to the first block record below.
        ZoinBuildFileInfo lvcn = new ZoinBuildFileInfo();
        lvcn.name = "libvcnverifylite.so";
        lvcn.beginOffset = 2428964;
        lvcn.endOffset = 2442824;
        lvcn.offsetInFile = 0;
        lvcn.fileLength = 13860;
        // 4277476642 is larger than the int maximum, so the literal must be long.
        lvcn.checkNumber = 4277476642L;
        lvcn.compressedName = "libtiktok_1.so";
        lvcn.relativePath = "libvcnverifylite.so";
        abiLibInfo0.libFileInfoList.add(lvcn);

        // Entries are not listed in offset order: this one, 2326068 to 2376772, lies between
        // libzstd-jni-decompress.so and libfly-main-color-lib.so; the offsets, not the list
        // position, place each library.
        ZoinBuildFileInfo lmdlnet = new ZoinBuildFileInfo();
        lmdlnet.name = "libmdlttkmedianetloader.so";
        lmdlnet.beginOffset = 2326068;
        lmdlnet.endOffset = 2376772;
        lmdlnet.offsetInFile = 0;
        // 2376772 minus 2326068 gives 50704.
        lmdlnet.fileLength = 50704;
        lmdlnet.checkNumber = 3056798029L;
        lmdlnet.compressedName = "libtiktok_1.so";
        lmdlnet.relativePath = "libmdlttkmedianetloader.so";
        abiLibInfo0.libFileInfoList.add(lmdlnet);

        // Sits between libvcn.so (ending at 2160588) and libzstd-jni-decompress.so (starting at
        // 2260640); 2260640 minus 2160588 gives 100052.
        ZoinBuildFileInfo lsys = new ZoinBuildFileInfo();
        lsys.name = "libsysoptimizer.so";
        lsys.beginOffset = 2160588;
        lsys.endOffset = 2260640;
        lsys.offsetInFile = 0;
        lsys.fileLength = 100052;
        lsys.checkNumber = 3421248936L;
        lsys.compressedName = "libtiktok_1.so";
        lsys.relativePath = "libsysoptimizer.so";
        abiLibInfo0.libFileInfoList.add(lsys);

        // 2428964 minus 2411164 gives 17800, ending where libvcnverifylite.so begins.
        ZoinBuildFileInfo lavmbase = new ZoinBuildFileInfo();
        lavmbase.name = "libavmdlbase.so";
        lavmbase.beginOffset = 2411164;
        lavmbase.endOffset = 2428964;
        lavmbase.offsetInFile = 0;
        lavmbase.fileLength = 17800;
        lavmbase.checkNumber = 4284557120L;
        lavmbase.compressedName = "libtiktok_1.so";
        lavmbase.relativePath = "libavmdlbase.so";
        abiLibInfo0.libFileInfoList.add(lavmbase);

        // Begins at 0, so it is the first library in the decompressed content of libtiktok_1.so;
        // the ten ranges of that packed file for this ABI chain without gaps or overlaps up to
        // 2442824.
        ZoinBuildFileInfo llynx = new ZoinBuildFileInfo();
        llynx.name = "liblynx.so";
        llynx.beginOffset = 0;
        llynx.endOffset = 1817232;
        llynx.offsetInFile = 0;
        // A range starting at 0 has fileLength equal to its endOffset, here 1817232.
        llynx.fileLength = 1817232;
        llynx.checkNumber = 4161927533L;
        llynx.compressedName = "libtiktok_1.so";
        llynx.relativePath = "liblynx.so";
        abiLibInfo0.libFileInfoList.add(llynx);

        // 2411164 minus 2376772 gives 34392.
        ZoinBuildFileInfo lcolor = new ZoinBuildFileInfo();
        lcolor.name = "libfly-main-color-lib.so";
        lcolor.beginOffset = 2376772;
        lcolor.endOffset = 2411164;
        lcolor.offsetInFile = 0;
        lcolor.fileLength = 34392;
        lcolor.checkNumber = 681067220L;
        lcolor.compressedName = "libtiktok_1.so";
        lcolor.relativePath = "libfly-main-color-lib.so";
        abiLibInfo0.libFileInfoList.add(lcolor);

        // Fills 2036032 to 2160588 (124556 bytes), directly after libc++_shared.so.
        ZoinBuildFileInfo lvcn2 = new ZoinBuildFileInfo();
        lvcn2.name = "libvcn.so";
        lvcn2.beginOffset = 2036032;
        lvcn2.endOffset = 2160588;
        lvcn2.offsetInFile = 0;
        lvcn2.fileLength = 124556;
        lvcn2.checkNumber = 2970828039L;
        lvcn2.compressedName = "libtiktok_1.so";
        lvcn2.relativePath = "libvcn.so";
        abiLibInfo0.libFileInfoList.add(lvcn2);

        // 2326068 minus 2260640 gives 65428.
        ZoinBuildFileInfo lzstd = new ZoinBuildFileInfo();
        lzstd.name = "libzstd-jni-decompress.so";
        lzstd.beginOffset = 2260640;
        lzstd.endOffset = 2326068;
        lzstd.offsetInFile = 0;
        lzstd.fileLength = 65428;
        lzstd.checkNumber = 2822119340L;
        lzstd.compressedName = "libtiktok_1.so";
        lzstd.relativePath = "libzstd-jni-decompress.so";
        abiLibInfo0.libFileInfoList.add(lzstd);

        // From here the entries refer to libtiktok_2.so, whose offsets start again from 0 because
        // each packed file has its own decompressed space; the first range of that space is
        // libavmdlv2.so further down.
        ZoinBuildFileInfo lboss = new ZoinBuildFileInfo();
        lboss.name = "libttboringssl.so";
        lboss.beginOffset = 1929656;
        lboss.endOffset = 2089676;
        lboss.offsetInFile = 0;
        // 2089676 minus 1929656 gives 160020; it begins where libssquiche.so ends.
        lboss.fileLength = 160020;
        lboss.checkNumber = 152346597L;
        lboss.compressedName = "libtiktok_2.so";
        lboss.relativePath = "libttboringssl.so";
        abiLibInfo0.libFileInfoList.add(lboss);

        // 2411076 minus 2376428 gives 34648; this range begins where libvideodec.so ends.
        ZoinBuildFileInfo lalog = new ZoinBuildFileInfo();
        lalog.name = "libalog.so";
        lalog.beginOffset = 2376428;
        lalog.endOffset = 2411076;
        lalog.offsetInFile = 0;
        lalog.fileLength = 34648;
        lalog.checkNumber = 1969319755;
        lalog.compressedName = "libtiktok_2.so";
        lalog.relativePath = "libalog.so";
        abiLibInfo0.libFileInfoList.add(lalog);

        // 2429120 minus 2411076 gives 18044, directly followed by libnpth_bt.so.
        ZoinBuildFileInfo lbuffer = new ZoinBuildFileInfo();
        lbuffer.name = "libbuffer.so";
        lbuffer.beginOffset = 2411076;
        lbuffer.endOffset = 2429120;
        lbuffer.offsetInFile = 0;
        lbuffer.fileLength = 18044;
        lbuffer.checkNumber = 1662096364;
        lbuffer.compressedName = "libtiktok_2.so";
        lbuffer.relativePath = "libbuffer.so";
        abiLibInfo0.libFileInfoList.add(lbuffer);

        // Occupies 2089676 to 2206416, between libttboringssl.so and libEncryptor.so; 116740
        // bytes.
        ZoinBuildFileInfo lkeva = new ZoinBuildFileInfo();
        lkeva.name = "libkeva.so";
        lkeva.beginOffset = 2089676;
        lkeva.endOffset = 2206416;
        lkeva.offsetInFile = 0;
        lkeva.fileLength = 116740;
        lkeva.checkNumber = 2707910392L;
        lkeva.compressedName = "libtiktok_2.so";
        lkeva.relativePath = "libkeva.so";
        abiLibInfo0.libFileInfoList.add(lkeva);

        // 1475276 minus 952124 gives 523152; it follows libavmdlv2.so, which ends at 952124.
        ZoinBuildFileInfo lteccrypt = new ZoinBuildFileInfo();
        lteccrypt.name = "libttcrypto.so";
        lteccrypt.beginOffset = 952124;
        lteccrypt.endOffset = 1475276;
        lteccrypt.offsetInFile = 0;
        lteccrypt.fileLength = 523152;
        lteccrypt.checkNumber = 333427669L;
        lteccrypt.compressedName = "libtiktok_2.so";
        lteccrypt.relativePath = "libttcrypto.so";
        abiLibInfo0.libFileInfoList.add(lteccrypt);

        // 2376428 minus 2337868 gives 38560.
        ZoinBuildFileInfo lvideodec = new ZoinBuildFileInfo();
        lvideodec.name = "libvideodec.so";
        lvideodec.beginOffset = 2337868;
        lvideodec.endOffset = 2376428;
        lvideodec.offsetInFile = 0;
        lvideodec.fileLength = 38560;
        lvideodec.checkNumber = 3290696900L;
        lvideodec.compressedName = "libtiktok_2.so";
        lvideodec.relativePath = "libvideodec.so";
        abiLibInfo0.libFileInfoList.add(lvideodec);

        // 2285896 minus 2206416 gives 79480.
        ZoinBuildFileInfo lenc = new ZoinBuildFileInfo();
        lenc.name = "libEncryptor.so";
        lenc.beginOffset = 2206416;
        lenc.endOffset = 2285896;
        lenc.offsetInFile = 0;
        lenc.fileLength = 79480;
        lenc.checkNumber = 2435122411L;
        lenc.compressedName = "libtiktok_2.so";
        lenc.relativePath = "libEncryptor.so";
        abiLibInfo0.libFileInfoList.add(lenc);

        // The range starting at 0 in libtiktok_2.so, so its length 952124 equals its end.
        ZoinBuildFileInfo lavmv2 = new ZoinBuildFileInfo();
        lavmv2.name = "libavmdlv2.so";
        lavmv2.beginOffset = 0;
        lavmv2.endOffset = 952124;
        lavmv2.offsetInFile = 0;
        lavmv2.fileLength = 952124;
        lavmv2.checkNumber = 2639474616L;
        lavmv2.compressedName = "libtiktok_2.so";
        lavmv2.relativePath = "libavmdlv2.so";
        abiLibInfo0.libFileInfoList.add(lavmv2);

        // 1929656 minus 1475276 gives 454380.
        ZoinBuildFileInfo lsquiche = new ZoinBuildFileInfo();
        lsquiche.name = "libssquiche.so";
        lsquiche.beginOffset = 1475276;
        lsquiche.endOffset = 1929656;
        lsquiche.offsetInFile = 0;
        lsquiche.fileLength = 454380;
        lsquiche.checkNumber = 2814952632L;
        lsquiche.compressedName = "libtiktok_2.so";
        lsquiche.relativePath = "libssquiche.so";
        abiLibInfo0.libFileInfoList.add(lsquiche);

        // 2337868 minus 2285896 gives 51972.
        ZoinBuildFileInfo lshook = new ZoinBuildFileInfo();
        lshook.name = "libshadowhook.so";
        lshook.beginOffset = 2285896;
        lshook.endOffset = 2337868;
        lshook.offsetInFile = 0;
        lshook.fileLength = 51972;
        lshook.checkNumber = 247926376;
        lshook.compressedName = "libtiktok_2.so";
        lshook.relativePath = "libshadowhook.so";
        abiLibInfo0.libFileInfoList.add(lshook);

        // 2438928 minus 2429120 gives 9808.
        ZoinBuildFileInfo lnbt = new ZoinBuildFileInfo();
        lnbt.name = "libnpth_bt.so";
        lnbt.beginOffset = 2429120;
        lnbt.endOffset = 2438928;
        lnbt.offsetInFile = 0;
        lnbt.fileLength = 9808;
        lnbt.checkNumber = 953471494;
        lnbt.compressedName = "libtiktok_2.so";
        lnbt.relativePath = "libnpth_bt.so";
        abiLibInfo0.libFileInfoList.add(lnbt);

        // The last range of libtiktok_2.so: it ends at 2444504, the totalDecompressedLength of the
        // second block record; 2444504 minus 2438928 gives 5576.
        ZoinBuildFileInfo lxz = new ZoinBuildFileInfo();
        lxz.name = "libxz-main.so";
        lxz.beginOffset = 2438928;
        lxz.endOffset = 2444504;
        lxz.offsetInFile = 0;
        lxz.fileLength = 5576;
        lxz.checkNumber = 3237994930L;
        lxz.compressedName = "libtiktok_2.so";
        lxz.relativePath = "libxz-main.so";
        abiLibInfo0.libFileInfoList.add(lxz);

        // The libtiktok_3.so entries start here; this one covers 0 to 2409568 and is followed by
        // libssok3quicclient.so, libfile_lock.so and libnpth_wrapper.so in offset order.
        ZoinBuildFileInfo lmp = new ZoinBuildFileInfo();
        lmp.name = "libttmplayer.so";
        lmp.beginOffset = 0;
        lmp.endOffset = 2409568;
        lmp.offsetInFile = 0;
        lmp.fileLength = 2409568;
        lmp.checkNumber = 542596138;
        lmp.compressedName = "libtiktok_3.so";
        lmp.relativePath = "libttmplayer.so";
        abiLibInfo0.libFileInfoList.add(lmp);

        // 2441688 minus 2427740 gives 13948.
        ZoinBuildFileInfo lflock = new ZoinBuildFileInfo();
        lflock.name = "libfile_lock.so";
        lflock.beginOffset = 2427740;
        lflock.endOffset = 2441688;
        lflock.offsetInFile = 0;
        lflock.fileLength = 13948;
        lflock.checkNumber = 351442430;
        lflock.compressedName = "libtiktok_3.so";
        lflock.relativePath = "libfile_lock.so";
        abiLibInfo0.libFileInfoList.add(lflock);

        // 2427740 minus 2409568 gives 18172.
        ZoinBuildFileInfo lssquic = new ZoinBuildFileInfo();
        lssquic.name = "libssok3quicclient.so";
        lssquic.beginOffset = 2409568;
        lssquic.endOffset = 2427740;
        lssquic.offsetInFile = 0;
        lssquic.fileLength = 18172;
        lssquic.checkNumber = 4200058924L;
        lssquic.compressedName = "libtiktok_3.so";
        lssquic.relativePath = "libssok3quicclient.so";
        abiLibInfo0.libFileInfoList.add(lssquic);

        // Ends at 2444556, the totalDecompressedLength of the libtiktok_3.so block; 2444556 minus
        // 2441688 gives 2868.
        ZoinBuildFileInfo lnwrapper = new ZoinBuildFileInfo();
        lnwrapper.name = "libnpth_wrapper.so";
        lnwrapper.beginOffset = 2441688;
        lnwrapper.endOffset = 2444556;
        lnwrapper.offsetInFile = 0;
        lnwrapper.fileLength = 2868;
        lnwrapper.checkNumber = 2544395259L;
        lnwrapper.compressedName = "libtiktok_3.so";
        lnwrapper.relativePath = "libnpth_wrapper.so";
        abiLibInfo0.libFileInfoList.add(lnwrapper);

        // The libtiktok_4.so entries start here, again with offsets from 0 in that file's own
        // space; this one covers 2360192 to 2396892, 36700 bytes.
        ZoinBuildFileInfo lbytehook = new ZoinBuildFileInfo();
        lbytehook.name = "libbytehook.so";
        lbytehook.beginOffset = 2360192;
        lbytehook.endOffset = 2396892;
        lbytehook.offsetInFile = 0;
        lbytehook.fileLength = 36700;
        lbytehook.checkNumber = 46230577;
        lbytehook.compressedName = "libtiktok_4.so";
        lbytehook.relativePath = "libbytehook.so";
        abiLibInfo0.libFileInfoList.add(lbytehook);

        // 1981212 minus 1582000 gives 399212; it begins where libpreload.so ends.
        ZoinBuildFileInfo lve = new ZoinBuildFileInfo();
        lve.name = "libve_lite.so";
        lve.beginOffset = 1582000;
        lve.endOffset = 1981212;
        lve.offsetInFile = 0;
        lve.fileLength = 399212;
        lve.checkNumber = 3163205790L;
        lve.compressedName = "libtiktok_4.so";
        lve.relativePath = "libve_lite.so";
        abiLibInfo0.libFileInfoList.add(lve);

        // 2309312 minus 2234916 gives 74396.
        ZoinBuildFileInfo lgeckbs = new ZoinBuildFileInfo();
        lgeckbs.name = "libgeckox_bspatch.so";
        lgeckbs.beginOffset = 2234916;
        lgeckbs.endOffset = 2309312;
        lgeckbs.offsetInFile = 0;
        lgeckbs.fileLength = 74396;
        lgeckbs.checkNumber = 173488057;
        lgeckbs.compressedName = "libtiktok_4.so";
        lgeckbs.relativePath = "libgeckox_bspatch.so";
        abiLibInfo0.libFileInfoList.add(lgeckbs);

        // 1582000 minus 924224 gives 657776; it begins where libmetasec_ov.so ends.
        ZoinBuildFileInfo lpreload = new ZoinBuildFileInfo();
        lpreload.name = "libpreload.so";
        lpreload.beginOffset = 924224;
        lpreload.endOffset = 1582000;
        lpreload.offsetInFile = 0;
        lpreload.fileLength = 657776;
        lpreload.checkNumber = 1613885090;
        lpreload.compressedName = "libtiktok_4.so";
        lpreload.relativePath = "libpreload.so";
        abiLibInfo0.libFileInfoList.add(lpreload);

        // 2126352 minus 1981212 gives 145140.
        ZoinBuildFileInfo lvcbase = new ZoinBuildFileInfo();
        lvcbase.name = "libvcbasekit.so";
        lvcbase.beginOffset = 1981212;
        lvcbase.endOffset = 2126352;
        lvcbase.offsetInFile = 0;
        lvcbase.fileLength = 145140;
        lvcbase.checkNumber = 917100181;
        lvcbase.compressedName = "libtiktok_4.so";
        lvcbase.relativePath = "libvcbasekit.so";
        abiLibInfo0.libFileInfoList.add(lvcbase);

        // 2423036 minus 2396892 gives 26144.
        ZoinBuildFileInfo lgbsysopt = new ZoinBuildFileInfo();
        lgbsysopt.name = "libgodzilla-sysopt.so";
        lgbsysopt.beginOffset = 2396892;
        lgbsysopt.endOffset = 2423036;
        lgbsysopt.offsetInFile = 0;
        lgbsysopt.fileLength = 26144;
        lgbsysopt.checkNumber = 1425982226;
        lgbsysopt.compressedName = "libtiktok_4.so";
        lgbsysopt.relativePath = "libgodzilla-sysopt.so";
        abiLibInfo0.libFileInfoList.add(lgbsysopt);

        // The range starting at 0 in libtiktok_4.so; its length 924224 equals its end.
        ZoinBuildFileInfo lmeta = new ZoinBuildFileInfo();
        lmeta.name = "libmetasec_ov.so";
        lmeta.beginOffset = 0;
        lmeta.endOffset = 924224;
        lmeta.offsetInFile = 0;
        lmeta.fileLength = 924224;
        lmeta.checkNumber = 1636989079;
        lmeta.compressedName = "libtiktok_4.so";
        lmeta.relativePath = "libmetasec_ov.so";
        abiLibInfo0.libFileInfoList.add(lmeta);

        // 2360192 minus 2309312 gives 50880.
        ZoinBuildFileInfo ljtd = new ZoinBuildFileInfo();
        ljtd.name = "libjatolite.so";
        ljtd.beginOffset = 2309312;
        ljtd.endOffset = 2360192;
        ljtd.offsetInFile = 0;
        ljtd.fileLength = 50880;
        ljtd.checkNumber = 1774477316;
        ljtd.compressedName = "libtiktok_4.so";
        ljtd.relativePath = "libjatolite.so";
        abiLibInfo0.libFileInfoList.add(ljtd);

        // The last range of libtiktok_4.so, ending at 2448248, which the fourth block record gives
        // as its totalDecompressedLength.
        ZoinBuildFileInfo lxasan = new ZoinBuildFileInfo();
        lxasan.name = "libnpth_xasan.so";
        lxasan.beginOffset = 2438444;
        lxasan.endOffset = 2448248;
        lxasan.offsetInFile = 0;
        lxasan.fileLength = 9804;
        lxasan.checkNumber = 1285150135;
        lxasan.compressedName = "libtiktok_4.so";
        lxasan.relativePath = "libnpth_xasan.so";
        abiLibInfo0.libFileInfoList.add(lxasan);

        // 2438444 minus 2423036 gives 15408.
        ZoinBuildFileInfo llogcat = new ZoinBuildFileInfo();
        llogcat.name = "libnpth_logcat.so";
        llogcat.beginOffset = 2423036;
        llogcat.endOffset = 2438444;
        llogcat.offsetInFile = 0;
        llogcat.fileLength = 15408;
        llogcat.checkNumber = 662900179;
        llogcat.compressedName = "libtiktok_4.so";
        llogcat.relativePath = "libnpth_logcat.so";
        abiLibInfo0.libFileInfoList.add(llogcat);

        // 2234916 minus 2126352 gives 108564.
        ZoinBuildFileInfo lxz4 = new ZoinBuildFileInfo();
        lxz4.name = "libxz.so";
        lxz4.beginOffset = 2126352;
        lxz4.endOffset = 2234916;
        lxz4.offsetInFile = 0;
        lxz4.fileLength = 108564;
        lxz4.checkNumber = 1661127679;
        lxz4.compressedName = "libtiktok_4.so";
        lxz4.relativePath = "libxz.so";
        abiLibInfo0.libFileInfoList.add(lxz4);

        // Block records describe the packed files themselves: all four share blockName
        // "libtiktok.so" and each names one packed file, whose compressed bytes sit at
        // [blockBeginOffset, blockEndOffset) and inflate to totalDecompressedLength bytes.
        ZoinBlockInfo bzlibtiktok0 = new ZoinBlockInfo();
        bzlibtiktok0.blockName = "libtiktok.so";
        bzlibtiktok0.blockCompressedName = "libtiktok_1.so";
        bzlibtiktok0.blockBeginOffset = 0;
        // This block spans 948405 compressed bytes, while its decompressed length of 2442824
        // matches the end of the furthest library range in libtiktok_1.so.
        bzlibtiktok0.blockEndOffset = 948405;
        bzlibtiktok0.totalDecompressedLength = 2442824;
        abiLibInfo0.blockInfoList.add(bzlibtiktok0);

        ZoinBlockInfo bzlibtiktok1 = new ZoinBlockInfo();
        bzlibtiktok1.blockName = "libtiktok.so";
        bzlibtiktok1.blockCompressedName = "libtiktok_2.so";
        // Each block begins where the previous one ends (948405 here), so the four blocks tile the
        // compressed range from 0 to 3565349 without gaps.
        bzlibtiktok1.blockBeginOffset = 948405;
        bzlibtiktok1.blockEndOffset = 1855891;
        // 2444504 equals the end of libxz-main.so, the last range in libtiktok_2.so; the block
        // itself spans 1855891 minus 948405, giving 907486 compressed bytes.
        bzlibtiktok1.totalDecompressedLength = 2444504;
        abiLibInfo0.blockInfoList.add(bzlibtiktok1);

        ZoinBlockInfo bzlibtiktok2 = new ZoinBlockInfo();
        bzlibtiktok2.blockName = "libtiktok.so";
        bzlibtiktok2.blockCompressedName = "libtiktok_3.so";
        bzlibtiktok2.blockBeginOffset = 1855891;
        bzlibtiktok2.blockEndOffset = 2708818;
        // 2444556 equals the end of libnpth_wrapper.so, the last range in libtiktok_3.so.
        bzlibtiktok2.totalDecompressedLength = 2444556;
        abiLibInfo0.blockInfoList.add(bzlibtiktok2);

        ZoinBlockInfo bzlibtiktok3 = new ZoinBlockInfo();
        bzlibtiktok3.blockName = "libtiktok.so";
        bzlibtiktok3.blockCompressedName = "libtiktok_4.so";
        bzlibtiktok3.blockBeginOffset = 2708818;
        bzlibtiktok3.blockEndOffset = 3565349;
        // 2448248 equals the end of libnpth_xasan.so, the last range in libtiktok_4.so; the block
        // covers 3565349 minus 2708818, giving 856531 compressed bytes.
        bzlibtiktok3.totalDecompressedLength = 2448248;
        abiLibInfo0.blockInfoList.add(bzlibtiktok3);

        // Each LibDependency names one library and, in depsList, the libraries it needs.
        // isCompressed collects only libName values from these entries, so a library without an
        // entry here is not reported.
        LibDependency dependency2 = new LibDependency();
        dependency2.libName = "libkeva.so";
        dependency2.depsList.add("libc++_shared.so");
        abiLibInfo0.libDependencyList.add(dependency2);

        // An entry with an empty depsList still matters: it puts libfile_lock.so into
        // compressedLib, so isCompressed("file_lock") returns true.
        LibDependency dependency = new LibDependency();
        dependency.libName = "libfile_lock.so";
        abiLibInfo0.libDependencyList.add(dependency);

        LibDependency dependency4 = new LibDependency();
        // The depsList names libconfigcenter.so, which has a dependency entry further down but no
        // byte range in either ABI record of this module.
        dependency4.libName = "libttmplayer.so";
        dependency4.depsList.add("libttcrypto.so");
        dependency4.depsList.add("libttboringssl.so");
        dependency4.depsList.add("libc++_shared.so");
        dependency4.depsList.add("libvcbasekit.so");
        dependency4.depsList.add("libconfigcenter.so");
        abiLibInfo0.libDependencyList.add(dependency4);

        LibDependency dependency5 = new LibDependency();
        // libnpth_dl.so is named only inside depsList lists and never as a libName, so it never
        // enters compressedLib.
        dependency5.libName = "libnpth_bt.so";
        dependency5.depsList.add("libnpth_dl.so");
        abiLibInfo0.libDependencyList.add(dependency5);

        LibDependency dependency6 = new LibDependency();
        dependency6.libName = "libssquiche.so";
        dependency6.depsList.add("libttcrypto.so");
        dependency6.depsList.add("libttboringssl.so");
        dependency6.depsList.add("libc++_shared.so");
        abiLibInfo0.libDependencyList.add(dependency6);

        LibDependency dependency7 = new LibDependency();
        dependency7.libName = "libEncryptor.so";
        abiLibInfo0.libDependencyList.add(dependency7);

        LibDependency dependency8 = new LibDependency();
        dependency8.libName = "libnpth_wrapper.so";
        abiLibInfo0.libDependencyList.add(dependency8);

        // These six names follow the entry's own list order; libvcn.so and libavmdlbase.so have
        // their own entries below with their own dependencies.
        LibDependency dependency9 = new LibDependency();
        dependency9.libName = "libavmdlv2.so";
        dependency9.depsList.add("libttcrypto.so");
        dependency9.depsList.add("libttboringssl.so");
        dependency9.depsList.add("libc++_shared.so");
        dependency9.depsList.add("libvcn.so");
        dependency9.depsList.add("libavmdlbase.so");
        dependency9.depsList.add("libvcbasekit.so");
        abiLibInfo0.libDependencyList.add(dependency9);

        LibDependency dependency10 = new LibDependency();
        // liblock-opt.so has this entry but no ZoinBuildFileInfo, so isCompressed("lock-opt")
        // returns true although no range for it is stored.
        dependency10.libName = "liblock-opt.so";
        dependency10.depsList.add("libshadowhook.so");
        dependency10.depsList.add("libc++_shared.so");
        abiLibInfo0.libDependencyList.add(dependency10);

        LibDependency dependency11 = new LibDependency();
        dependency11.libName = "liblynx.so";
        dependency11.depsList.add("libc++_shared.so");
        abiLibInfo0.libDependencyList.add(dependency11);

        LibDependency dependency12 = new LibDependency();
        dependency12.libName = "libvcn.so";
        dependency12.depsList.add("libttcrypto.so");
        dependency12.depsList.add("libttboringssl.so");
        dependency12.depsList.add("libc++_shared.so");
        abiLibInfo0.libDependencyList.add(dependency12);

        LibDependency dependency13 = new LibDependency();
        dependency13.libName = "libalog.so";
        abiLibInfo0.libDependencyList.add(dependency13);

        LibDependency dependency14 = new LibDependency();
        dependency14.libName = "libzstd-jni-decompress.so";
        abiLibInfo0.libDependencyList.add(dependency14);

        LibDependency dependency15 = new LibDependency();
        dependency15.libName = "libnpth_logcat.so";
        abiLibInfo0.libDependencyList.add(dependency15);

        LibDependency dependency16 = new LibDependency();
        dependency16.libName = "libpreload.so";
        dependency16.depsList.add("libc++_shared.so");
        dependency16.depsList.add("libavmdlbase.so");
        dependency16.depsList.add("libvcbasekit.so");
        abiLibInfo0.libDependencyList.add(dependency16);

        LibDependency dependency17 = new LibDependency();
        dependency17.libName = "libssok3quicclient.so";
        dependency17.depsList.add("libttcrypto.so");
        dependency17.depsList.add("libttboringssl.so");
        dependency17.depsList.add("libc++_shared.so");
        dependency17.depsList.add("libssquiche.so");
        abiLibInfo0.libDependencyList.add(dependency17);

        LibDependency dependency18 = new LibDependency();
        dependency18.libName = "libxz.so";
        abiLibInfo0.libDependencyList.add(dependency18);

        LibDependency dependency19 = new LibDependency();
        // Another name with an entry but no byte range of its own; its depsList mixes
        // libnpth_dl.so, which has no entry, with libbytehook.so, which has one.
        dependency19.libName = "libnpth_tls_monitor.so";
        dependency19.depsList.add("libnpth_dl.so");
        dependency19.depsList.add("libbytehook.so");
        abiLibInfo0.libDependencyList.add(dependency19);

        LibDependency dependency20 = new LibDependency();
        dependency20.libName = "libmetasec_ov.so";
        dependency20.depsList.add("libc++_shared.so");
        abiLibInfo0.libDependencyList.add(dependency20);

        LibDependency dependency21 = new LibDependency();
        // Gives libconfigcenter.so a libName entry, so the name listed by libttmplayer.so's
        // depsList is also in compressedLib.
        dependency21.libName = "libconfigcenter.so";
        dependency21.depsList.add("libc++_shared.so");
        dependency21.depsList.add("libvcbasekit.so");
        abiLibInfo0.libDependencyList.add(dependency21);

        LibDependency dependency22 = new LibDependency();
        dependency22.libName = "libjatolite.so";
        dependency22.depsList.add("libnpth_dl.so");
        dependency22.depsList.add("libc++_shared.so");
        abiLibInfo0.libDependencyList.add(dependency22);

        LibDependency dependency23 = new LibDependency();
        dependency23.libName = "libfly-main-color-lib.so";
        abiLibInfo0.libDependencyList.add(dependency23);

        LibDependency dependency24 = new LibDependency();
        dependency24.libName = "libbuffer.so";
        abiLibInfo0.libDependencyList.add(dependency24);

        LibDependency dependency25 = new LibDependency();
        dependency25.libName = "libsysoptimizer.so";
        dependency25.depsList.add("libnpth_dl.so");
        dependency25.depsList.add("libbytehook.so");
        dependency25.depsList.add("libshadowhook.so");
        dependency25.depsList.add("libc++_shared.so");
        abiLibInfo0.libDependencyList.add(dependency25);

        LibDependency dependency26 = new LibDependency();
        dependency26.libName = "libvcnverifylite.so";
        dependency26.depsList.add("libttcrypto.so");
        dependency26.depsList.add("libttboringssl.so");
        dependency26.depsList.add("libc++_shared.so");
        dependency26.depsList.add("libvcn.so");
        abiLibInfo0.libDependencyList.add(dependency26);


        // The entries from here on cover the libraries that earlier depsList lists name, such as
        // libshadowhook.so and libavmdlbase.so.
        LibDependency dependency82 = new LibDependency();
        dependency82.libName = "libshadowhook.so";
        abiLibInfo0.libDependencyList.add(dependency82);

        LibDependency dependency83 = new LibDependency();
        dependency83.libName = "libavmdlbase.so";
        dependency83.depsList.add("libc++_shared.so");
        abiLibInfo0.libDependencyList.add(dependency83);

        LibDependency dependency84 = new LibDependency();
        dependency84.libName = "libvcbasekit.so";
        dependency84.depsList.add("libc++_shared.so");
        abiLibInfo0.libDependencyList.add(dependency84);

        LibDependency dependency90 = new LibDependency();
        dependency90.libName = "libgeckox_bspatch.so";
        abiLibInfo0.libDependencyList.add(dependency90);

        LibDependency dependency91 = new LibDependency();
        dependency91.libName = "libve_lite.so";
        dependency91.depsList.add("libc++_shared.so");
        abiLibInfo0.libDependencyList.add(dependency91);

        // The longest list for this ABI; it includes libavmdlv2.so, which has its own six-name
        // list above.
        LibDependency dependency92 = new LibDependency();
        dependency92.libName = "libmdlttkmedianetloader.so";
        dependency92.depsList.add("libc++_shared.so");
        dependency92.depsList.add("libavmdlbase.so");
        dependency92.depsList.add("libttcrypto.so");
        dependency92.depsList.add("libttboringssl.so");
        dependency92.depsList.add("libvcn.so");
        dependency92.depsList.add("libvcbasekit.so");
        dependency92.depsList.add("libavmdlv2.so");
        abiLibInfo0.libDependencyList.add(dependency92);

        LibDependency dependency97 = new LibDependency();
        // Like liblock-opt.so, this name has a dependency entry and no byte range in this module.
        dependency97.libName = "libgunda.so";
        dependency97.depsList.add("libnpth_dl.so");
        dependency97.depsList.add("libbytehook.so");
        dependency97.depsList.add("libc++_shared.so");
        abiLibInfo0.libDependencyList.add(dependency97);

        LibDependency dependency98 = new LibDependency();
        dependency98.libName = "libbytehook.so";
        abiLibInfo0.libDependencyList.add(dependency98);

        LibDependency dependency99 = new LibDependency();
        dependency99.libName = "libttboringssl.so";
        dependency99.depsList.add("libttcrypto.so");
        abiLibInfo0.libDependencyList.add(dependency99);

        // Listed with no dependencies although most other entries name it in their depsList.
        LibDependency dependency85 = new LibDependency();
        dependency85.libName = "libc++_shared.so";
        abiLibInfo0.libDependencyList.add(dependency85);

        LibDependency dependency86 = new LibDependency();
        dependency86.libName = "libnpth_xasan.so";
        dependency86.depsList.add("libnpth_dl.so");
        dependency86.depsList.add("libnpth_bt.so");
        abiLibInfo0.libDependencyList.add(dependency86);

        LibDependency dependency87 = new LibDependency();
        dependency87.libName = "libgodzilla-sysopt.so";
        dependency87.depsList.add("libc++_shared.so");
        abiLibInfo0.libDependencyList.add(dependency87);

        LibDependency dependency88 = new LibDependency();
        // libxz-main.so depends on libxz.so; both have byte ranges and entries of their own.
        dependency88.libName = "libxz-main.so";
        dependency88.depsList.add("libxz.so");
        abiLibInfo0.libDependencyList.add(dependency88);

        LibDependency dependency89 = new LibDependency();
        dependency89.libName = "libttcrypto.so";
        abiLibInfo0.libDependencyList.add(dependency89);

        LibDependency dependency93 = new LibDependency();
        dependency93.libName = "libvideodec.so";
        dependency93.depsList.add("libc++_shared.so");
        abiLibInfo0.libDependencyList.add(dependency93);

        // The armeabi-v7a record is added first, so init's first-match loop checks it before the
        // arm64-v8a record.
        lib0.abiLibInfoList.add(abiLibInfo0);

        // The arm64-v8a record of the same module: the same library names, packed into the same
        // four file names, but with different ranges and sizes, so nothing from the armeabi-v7a
        // record can be reused.
        LibModuleInfo.AbiLibInfo abiLibInfo1 = new LibModuleInfo.AbiLibInfo();
        abiLibInfo1.abiName = "arm64-v8a";
        // In this ABI libtiktok_1.so begins with libavmdlv2.so at 0 to 952520, and this range
        // follows it: 1877560 minus 952520 gives 925040.
        ZoinBuildFileInfo libt1 = new ZoinBuildFileInfo();
        libt1.name = "libpreload.so";
        libt1.beginOffset = 952520;
        libt1.endOffset = 1877560;
        libt1.offsetInFile = 0;
        libt1.fileLength = 925040;
        // The L suffix on an int-sized value like this one is allowed; the literal is simply
        // widened.
        libt1.checkNumber = 81579141L;
        libt1.compressedName = "libtiktok_1.so";
        libt1.relativePath = "libpreload.so";
        abiLibInfo1.libFileInfoList.add(libt1);

        // 2551432 minus 1877560 gives 673872.
        ZoinBuildFileInfo lt2 = new ZoinBuildFileInfo();
        lt2.name = "libssquiche.so";
        lt2.beginOffset = 1877560;
        lt2.endOffset = 2551432;
        lt2.offsetInFile = 0;
        lt2.fileLength = 673872;
        lt2.checkNumber = 361614022L;
        lt2.compressedName = "libtiktok_1.so";
        lt2.relativePath = "libssquiche.so";
        abiLibInfo1.libFileInfoList.add(lt2);

        // 3108744 minus 2987768 gives 120976; it begins where libc++_shared.so ends.
        ZoinBuildFileInfo lt3 = new ZoinBuildFileInfo();
        lt3.name = "libsysoptimizer.so";
        lt3.beginOffset = 2987768;
        lt3.endOffset = 3108744;
        lt3.offsetInFile = 0;
        lt3.fileLength = 120976;
        lt3.checkNumber = 3847946586L;
        lt3.compressedName = "libtiktok_1.so";
        lt3.relativePath = "libsysoptimizer.so";
        abiLibInfo1.libFileInfoList.add(lt3);

        // The last range of libtiktok_1.so here, ending at 3319648, the totalDecompressedLength of
        // the first arm64-v8a block.
        ZoinBuildFileInfo lt4 = new ZoinBuildFileInfo();
        lt4.name = "libfile_lock.so";
        lt4.beginOffset = 3309640;
        lt4.endOffset = 3319648;
        lt4.offsetInFile = 0;
        lt4.fileLength = 10008;
        lt4.checkNumber = 2517269028L;
        lt4.compressedName = "libtiktok_1.so";
        lt4.relativePath = "libfile_lock.so";
        abiLibInfo1.libFileInfoList.add(lt4);

        ZoinBuildFileInfo lt5 = new ZoinBuildFileInfo();
        lt5.name = "libzstd-jni-decompress.so";
        lt5.beginOffset = 3108744;
        lt5.endOffset = 3197280;
        lt5.offsetInFile = 0;
        lt5.fileLength = 88536;
        lt5.checkNumber = 3893650851L;
        lt5.compressedName = "libtiktok_1.so";
        lt5.relativePath = "libzstd-jni-decompress.so";
        abiLibInfo1.libFileInfoList.add(lt5);

        ZoinBuildFileInfo lt6 = new ZoinBuildFileInfo();
        lt6.name = "libalog.so";
        lt6.beginOffset = 3197280;
        lt6.endOffset = 3248856;
        lt6.offsetInFile = 0;
        lt6.fileLength = 51576;
        lt6.checkNumber = 4040589769L;
        lt6.compressedName = "libtiktok_1.so";
        lt6.relativePath = "libalog.so";
        abiLibInfo1.libFileInfoList.add(lt6);

        // 2987768 minus 2551432 gives 436336, between libssquiche.so and libsysoptimizer.so.
        ZoinBuildFileInfo lt7 = new ZoinBuildFileInfo();
        lt7.name = "libc++_shared.so";
        lt7.beginOffset = 2551432;
        lt7.endOffset = 2987768;
        lt7.offsetInFile = 0;
        lt7.fileLength = 436336;
        lt7.checkNumber = 4055886142L;
        lt7.compressedName = "libtiktok_1.so";
        lt7.relativePath = "libc++_shared.so";
        abiLibInfo1.libFileInfoList.add(lt7);

        ZoinBuildFileInfo lt8 = new ZoinBuildFileInfo();
        lt8.name = "libavmdlbase.so";
        lt8.beginOffset = 3287592;
        lt8.endOffset = 3309640;
        lt8.offsetInFile = 0;
        lt8.fileLength = 22048;
        lt8.checkNumber = 2004026259L;
        lt8.compressedName = "libtiktok_1.so";
        lt8.relativePath = "libavmdlbase.so";
        abiLibInfo1.libFileInfoList.add(lt8);

        ZoinBuildFileInfo lt9 = new ZoinBuildFileInfo();
        lt9.name = "libfly-main-color-lib.so";
        lt9.beginOffset = 3248856;
        lt9.endOffset = 3287592;
        lt9.offsetInFile = 0;
        lt9.fileLength = 38736;
        lt9.checkNumber = 1958844892L;
        lt9.compressedName = "libtiktok_1.so";
        lt9.relativePath = "libfly-main-color-lib.so";
        abiLibInfo1.libFileInfoList.add(lt9);

        // The range starting at 0 in this ABI's libtiktok_1.so, whereas for armeabi-v7a the 0
        // range of that packed file is liblynx.so; each ABI record has its own layout.
        ZoinBuildFileInfo ltv10 = new ZoinBuildFileInfo();
        ltv10.name = "libavmdlv2.so";
        ltv10.beginOffset = 0;
        ltv10.endOffset = 952520;
        ltv10.offsetInFile = 0;
        ltv10.fileLength = 952520;
        ltv10.checkNumber = 75360070L;
        ltv10.compressedName = "libtiktok_1.so";
        ltv10.relativePath = "libavmdlv2.so";
        abiLibInfo1.libFileInfoList.add(ltv10);

        // This ABI's libtiktok_2.so entries start here; libttmplayer.so covers 0 to 2953600 and
        // this range follows it, 162432 bytes.
        ZoinBuildFileInfo lt11 = new ZoinBuildFileInfo();
        lt11.name = "libkeva.so";
        lt11.beginOffset = 2953600;
        lt11.endOffset = 3116032;
        lt11.offsetInFile = 0;
        lt11.fileLength = 162432;
        lt11.checkNumber = 1682929307L;
        lt11.compressedName = "libtiktok_2.so";
        lt11.relativePath = "libkeva.so";
        abiLibInfo1.libFileInfoList.add(lt11);

        ZoinBuildFileInfo lt12 = new ZoinBuildFileInfo();
        lt12.name = "libvcnverifylite.so";
        lt12.beginOffset = 3286504;
        lt12.endOffset = 3308856;
        lt12.offsetInFile = 0;
        lt12.fileLength = 22352;
        lt12.checkNumber = 2385191076L;
        lt12.compressedName = "libtiktok_2.so";
        lt12.relativePath = "libvcnverifylite.so";
        abiLibInfo1.libFileInfoList.add(lt12);

        // Its 2953600 bytes make it the largest range in this packed file.
        ZoinBuildFileInfo lt13 = new ZoinBuildFileInfo();
        lt13.name = "libttmplayer.so";
        lt13.beginOffset = 0;
        lt13.endOffset = 2953600;
        lt13.offsetInFile = 0;
        lt13.fileLength = 2953600;
        lt13.checkNumber = 3288252371L;
        lt13.compressedName = "libtiktok_2.so";
        lt13.relativePath = "libttmplayer.so";
        abiLibInfo1.libFileInfoList.add(lt13);

        ZoinBuildFileInfo lt14 = new ZoinBuildFileInfo();
        lt14.name = "libnpth_xasan.so";
        lt14.beginOffset = 3247672;
        lt14.endOffset = 3286504;
        lt14.offsetInFile = 0;
        lt14.fileLength = 38832;
        lt14.checkNumber = 943057192L;
        lt14.compressedName = "libtiktok_2.so";
        lt14.relativePath = "libnpth_xasan.so";
        abiLibInfo1.libFileInfoList.add(lt14);

        // Ends at 3318864, the totalDecompressedLength of the second arm64-v8a block; 3318864
        // minus 3308856 gives 10008.
        ZoinBuildFileInfo lt15 = new ZoinBuildFileInfo();
        lt15.name = "libbuffer.so";
        lt15.beginOffset = 3308856;
        lt15.endOffset = 3318864;
        lt15.offsetInFile = 0;
        lt15.fileLength = 10008;
        lt15.checkNumber = 4142730182L;
        lt15.compressedName = "libtiktok_2.so";
        lt15.relativePath = "libbuffer.so";
        abiLibInfo1.libFileInfoList.add(lt15);

        ZoinBuildFileInfo lt17 = new ZoinBuildFileInfo();
        lt17.name = "libbytehook.so";
        lt17.beginOffset = 3191776;
        lt17.endOffset = 3247672;
        lt17.offsetInFile = 0;
        lt17.fileLength = 55896;
        lt17.checkNumber = 3000025907L;
        lt17.compressedName = "libtiktok_2.so";
        lt17.relativePath = "libbytehook.so";
        abiLibInfo1.libFileInfoList.add(lt17);

        ZoinBuildFileInfo lt18 = new ZoinBuildFileInfo();
        lt18.name = "libEncryptor.so";
        lt18.beginOffset = 3116032;
        lt18.endOffset = 3191776;
        lt18.offsetInFile = 0;
        lt18.fileLength = 75744;
        lt18.checkNumber = 1332216301L;
        lt18.compressedName = "libtiktok_2.so";
        lt18.relativePath = "libEncryptor.so";
        abiLibInfo1.libFileInfoList.add(lt18);

        // This ABI's libtiktok_3.so entries start here; 2391328 minus 1629528 gives 761800,
        // following libmetasec_ov.so at 0 to 1629528.
        ZoinBuildFileInfo lt19 = new ZoinBuildFileInfo();
        lt19.name = "libttcrypto.so";
        lt19.beginOffset = 1629528;
        lt19.endOffset = 2391328;
        lt19.offsetInFile = 0;
        lt19.fileLength = 761800;
        lt19.checkNumber = 12038505L;
        lt19.compressedName = "libtiktok_3.so";
        lt19.relativePath = "libttcrypto.so";
        abiLibInfo1.libFileInfoList.add(lt19);

        ZoinBuildFileInfo lt20 = new ZoinBuildFileInfo();
        lt20.name = "libshadowhook.so";
        lt20.beginOffset = 3161216;
        lt20.endOffset = 3227288;
        lt20.offsetInFile = 0;
        lt20.fileLength = 66072;
        lt20.checkNumber = 3537250737L;
        lt20.compressedName = "libtiktok_3.so";
        lt20.relativePath = "libshadowhook.so";
        abiLibInfo1.libFileInfoList.add(lt20);

        ZoinBuildFileInfo lt21 = new ZoinBuildFileInfo();
        lt21.name = "libxz.so";
        lt21.beginOffset = 3051328;
        lt21.endOffset = 3161216;
        lt21.offsetInFile = 0;
        lt21.fileLength = 109888;
        lt21.checkNumber = 821079717L;
        lt21.compressedName = "libtiktok_3.so";
        lt21.relativePath = "libxz.so";
        abiLibInfo1.libFileInfoList.add(lt21);

        ZoinBuildFileInfo lt22 = new ZoinBuildFileInfo();
        lt22.name = "libnpth_bt.so";
        lt22.beginOffset = 3301272;
        lt22.endOffset = 3311408;
        lt22.offsetInFile = 0;
        lt22.fileLength = 10136;
        lt22.checkNumber = 3343602340L;
        lt22.compressedName = "libtiktok_3.so";
        lt22.relativePath = "libnpth_bt.so";
        abiLibInfo1.libFileInfoList.add(lt22);

        ZoinBuildFileInfo lt23 = new ZoinBuildFileInfo();
        lt23.name = "libvideodec.so";
        lt23.beginOffset = 3227288;
        lt23.endOffset = 3270320;
        lt23.offsetInFile = 0;
        lt23.fileLength = 43032;
        lt23.checkNumber = 3487501598L;
        lt23.compressedName = "libtiktok_3.so";
        lt23.relativePath = "libvideodec.so";
        abiLibInfo1.libFileInfoList.add(lt23);

        ZoinBuildFileInfo lt24 = new ZoinBuildFileInfo();
        lt24.name = "libve_lite.so";
        lt24.beginOffset = 2391328;
        lt24.endOffset = 2856632;
        lt24.offsetInFile = 0;
        lt24.fileLength = 465304;
        lt24.checkNumber = 2024532974L;
        lt24.compressedName = "libtiktok_3.so";
        lt24.relativePath = "libve_lite.so";
        abiLibInfo1.libFileInfoList.add(lt24);

        ZoinBuildFileInfo lt25 = new ZoinBuildFileInfo();
        lt25.name = "libssok3quicclient.so";
        lt25.beginOffset = 3270320;
        lt25.endOffset = 3301272;
        lt25.offsetInFile = 0;
        lt25.fileLength = 30952;
        lt25.checkNumber = 2672544338L;
        lt25.compressedName = "libtiktok_3.so";
        lt25.relativePath = "libssok3quicclient.so";
        abiLibInfo1.libFileInfoList.add(lt25);

        ZoinBuildFileInfo lt26 = new ZoinBuildFileInfo();
        lt26.name = "libvcbasekit.so";
        lt26.beginOffset = 2856632;
        lt26.endOffset = 3051328;
        lt26.offsetInFile = 0;
        lt26.fileLength = 194696;
        lt26.checkNumber = 44109226L;
        lt26.compressedName = "libtiktok_3.so";
        lt26.relativePath = "libvcbasekit.so";
        abiLibInfo1.libFileInfoList.add(lt26);

        // The last range in this ABI's libtiktok_3.so, ending at 3319136 as the third block record
        // states.
        ZoinBuildFileInfo lt27 = new ZoinBuildFileInfo();
        lt27.name = "libxz-main.so";
        lt27.beginOffset = 3311408;
        lt27.endOffset = 3319136;
        lt27.offsetInFile = 0;
        lt27.fileLength = 7728;
        lt27.checkNumber = 1356362663L;
        lt27.compressedName = "libtiktok_3.so";
        lt27.relativePath = "libxz-main.so";
        abiLibInfo1.libFileInfoList.add(lt27);

        ZoinBuildFileInfo lt28 = new ZoinBuildFileInfo();
        lt28.name = "libmetasec_ov.so";
        lt28.beginOffset = 0;
        lt28.endOffset = 1629528;
        lt28.offsetInFile = 0;
        lt28.fileLength = 1629528;
        lt28.checkNumber = 1817124728L;
        lt28.compressedName = "libtiktok_3.so";
        lt28.relativePath = "libmetasec_ov.so";
        abiLibInfo1.libFileInfoList.add(lt28);

        // This ABI's libtiktok_4.so entries start here; 3220496 minus 3161272 gives 59224,
        // following libgeckox_bspatch.so.
        ZoinBuildFileInfo lt29 = new ZoinBuildFileInfo();
        lt29.name = "libjatolite.so";
        lt29.beginOffset = 3161272;
        lt29.endOffset = 3220496;
        lt29.offsetInFile = 0;
        lt29.fileLength = 59224;
        lt29.checkNumber = 131757087L;
        lt29.compressedName = "libtiktok_4.so";
        lt29.relativePath = "libjatolite.so";
        abiLibInfo1.libFileInfoList.add(lt29);

        ZoinBuildFileInfo lt30 = new ZoinBuildFileInfo();
        lt30.name = "libvcn.so";
        lt30.beginOffset = 2830624;
        lt30.endOffset = 3045584;
        lt30.offsetInFile = 0;
        lt30.fileLength = 214960;
        lt30.checkNumber = 3338251962L;
        lt30.compressedName = "libtiktok_4.so";
        lt30.relativePath = "libvcn.so";
        abiLibInfo1.libFileInfoList.add(lt30);

        // Ends at 3318440, the totalDecompressedLength of the fourth arm64-v8a block.
        ZoinBuildFileInfo lt31 = new ZoinBuildFileInfo();
        lt31.name = "libnpth_wrapper.so";
        lt31.beginOffset = 3314208;
        lt31.endOffset = 3318440;
        lt31.offsetInFile = 0;
        lt31.fileLength = 4232;
        lt31.checkNumber = 2522499964L;
        lt31.compressedName = "libtiktok_4.so";
        lt31.relativePath = "libnpth_wrapper.so";
        abiLibInfo1.libFileInfoList.add(lt31);

        ZoinBuildFileInfo lt32 = new ZoinBuildFileInfo();
        lt32.name = "libgodzilla-sysopt.so";
        lt32.beginOffset = 3271288;
        lt32.endOffset = 3297712;
        lt32.offsetInFile = 0;
        lt32.fileLength = 26424;
        lt32.checkNumber = 3369097786L;
        lt32.compressedName = "libtiktok_4.so";
        lt32.relativePath = "libgodzilla-sysopt.so";
        abiLibInfo1.libFileInfoList.add(lt32);

        ZoinBuildFileInfo lt33 = new ZoinBuildFileInfo();
        lt33.name = "libmdlttkmedianetloader.so";
        lt33.beginOffset = 3220496;
        lt33.endOffset = 3271288;
        lt33.offsetInFile = 0;
        lt33.fileLength = 50792;
        lt33.checkNumber = 2056667210L;
        lt33.compressedName = "libtiktok_4.so";
        lt33.relativePath = "libmdlttkmedianetloader.so";
        abiLibInfo1.libFileInfoList.add(lt33);

        ZoinBuildFileInfo lt34 = new ZoinBuildFileInfo();
        lt34.name = "libttboringssl.so";
        lt34.beginOffset = 2579504;
        lt34.endOffset = 2830624;
        lt34.offsetInFile = 0;
        lt34.fileLength = 251120;
        lt34.checkNumber = 3305111530L;
        lt34.compressedName = "libtiktok_4.so";
        lt34.relativePath = "libttboringssl.so";
        abiLibInfo1.libFileInfoList.add(lt34);

        ZoinBuildFileInfo lt35 = new ZoinBuildFileInfo();
        lt35.name = "libgeckox_bspatch.so";
        lt35.beginOffset = 3045584;
        lt35.endOffset = 3161272;
        lt35.offsetInFile = 0;
        lt35.fileLength = 115688;
        lt35.checkNumber = 3318818113L;
        lt35.compressedName = "libtiktok_4.so";
        lt35.relativePath = "libgeckox_bspatch.so";
        abiLibInfo1.libFileInfoList.add(lt35);

        ZoinBuildFileInfo lt36 = new ZoinBuildFileInfo();
        lt36.name = "libnpth_logcat.so";
        lt36.beginOffset = 3297712;
        lt36.endOffset = 3314208;
        lt36.offsetInFile = 0;
        lt36.fileLength = 16496;
        lt36.checkNumber = 756090462L;
        lt36.compressedName = "libtiktok_4.so";
        lt36.relativePath = "libnpth_logcat.so";
        abiLibInfo1.libFileInfoList.add(lt36);

        // The range starting at 0 in this ABI's libtiktok_4.so, 2579504 bytes, followed by
        // libttboringssl.so.
        ZoinBuildFileInfo lt37 = new ZoinBuildFileInfo();
        lt37.name = "liblynx.so";
        lt37.beginOffset = 0;
        lt37.endOffset = 2579504;
        lt37.offsetInFile = 0;
        lt37.fileLength = 2579504;
        lt37.checkNumber = 3512164497L;
        lt37.compressedName = "libtiktok_4.so";
        lt37.relativePath = "liblynx.so";
        abiLibInfo1.libFileInfoList.add(lt37);

        // Same four-block layout as the armeabi-v7a record, with this ABI's offsets: the blocks
        // chain at 824985, 1711401 and 2617941 and end at 3586953.
        ZoinBlockInfo bzlibtiktok10 = new ZoinBlockInfo();
        bzlibtiktok10.blockName = "libtiktok.so";
        bzlibtiktok10.blockCompressedName = "libtiktok_1.so";
        bzlibtiktok10.blockBeginOffset = 0;
        bzlibtiktok10.blockEndOffset = 824985;
        // 3319648 equals the end of libfile_lock.so, the furthest range in this ABI's
        // libtiktok_1.so.
        bzlibtiktok10.totalDecompressedLength = 3319648;
        abiLibInfo1.blockInfoList.add(bzlibtiktok10);

        ZoinBlockInfo bzlibtiktok11 = new ZoinBlockInfo();
        bzlibtiktok11.blockName = "libtiktok.so";
        bzlibtiktok11.blockCompressedName = "libtiktok_2.so";
        bzlibtiktok11.blockBeginOffset = 824985;
        bzlibtiktok11.blockEndOffset = 1711401;
        // 3318864 equals the end of libbuffer.so in this ABI's libtiktok_2.so.
        bzlibtiktok11.totalDecompressedLength = 3318864;
        abiLibInfo1.blockInfoList.add(bzlibtiktok11);

        ZoinBlockInfo bzlibtiktok12 = new ZoinBlockInfo();
        bzlibtiktok12.blockName = "libtiktok.so";
        bzlibtiktok12.blockCompressedName = "libtiktok_3.so";
        bzlibtiktok12.blockBeginOffset = 1711401;
        bzlibtiktok12.blockEndOffset = 2617941;
        // 3319136 equals the end of libxz-main.so in this ABI's libtiktok_3.so.
        bzlibtiktok12.totalDecompressedLength = 3319136;
        abiLibInfo1.blockInfoList.add(bzlibtiktok12);

        ZoinBlockInfo bzlibtiktok13 = new ZoinBlockInfo();
        bzlibtiktok13.blockName = "libtiktok.so";
        bzlibtiktok13.blockCompressedName = "libtiktok_4.so";
        bzlibtiktok13.blockBeginOffset = 2617941;
        bzlibtiktok13.blockEndOffset = 3586953;
        // 3318440 equals the end of libnpth_wrapper.so in this ABI's libtiktok_4.so.
        bzlibtiktok13.totalDecompressedLength = 3318440;
        abiLibInfo1.blockInfoList.add(bzlibtiktok13);

        // The arm64-v8a dependency entries repeat the armeabi-v7a ones in the same order with the
        // same depsList contents; a change to one graph needs the same change here or the two ABIs
        // will disagree.
        LibDependency d9 = new LibDependency();
        d9.libName = "libkeva.so";
        d9.depsList.add("libc++_shared.so");
        abiLibInfo1.libDependencyList.add(d9);

        LibDependency d10 = new LibDependency();
        d10.libName = "libfile_lock.so";
        abiLibInfo1.libDependencyList.add(d10);

        LibDependency d12 = new LibDependency();
        d12.libName = "libttmplayer.so";
        d12.depsList.add("libttcrypto.so");
        d12.depsList.add("libttboringssl.so");
        d12.depsList.add("libc++_shared.so");
        d12.depsList.add("libvcbasekit.so");
        d12.depsList.add("libconfigcenter.so");
        abiLibInfo1.libDependencyList.add(d12);

        LibDependency d13 = new LibDependency();
        d13.libName = "libnpth_bt.so";
        d13.depsList.add("libnpth_dl.so");
        abiLibInfo1.libDependencyList.add(d13);

        LibDependency d14 = new LibDependency();
        d14.libName = "libssquiche.so";
        d14.depsList.add("libttcrypto.so");
        d14.depsList.add("libttboringssl.so");
        d14.depsList.add("libc++_shared.so");
        abiLibInfo1.libDependencyList.add(d14);

        LibDependency d15 = new LibDependency();
        d15.libName = "libEncryptor.so";
        abiLibInfo1.libDependencyList.add(d15);

        LibDependency d16 = new LibDependency();
        d16.libName = "libnpth_wrapper.so";
        abiLibInfo1.libDependencyList.add(d16);

        LibDependency d17 = new LibDependency();
        d17.libName = "libavmdlv2.so";
        d17.depsList.add("libttcrypto.so");
        d17.depsList.add("libttboringssl.so");
        d17.depsList.add("libc++_shared.so");
        d17.depsList.add("libvcn.so");
        d17.depsList.add("libavmdlbase.so");
        d17.depsList.add("libvcbasekit.so");
        abiLibInfo1.libDependencyList.add(d17);

        LibDependency d18 = new LibDependency();
        // As in the other ABI, liblock-opt.so has an entry but no byte range, so isCompressed
        // still reports it.
        d18.libName = "liblock-opt.so";
        d18.depsList.add("libshadowhook.so");
        d18.depsList.add("libc++_shared.so");
        abiLibInfo1.libDependencyList.add(d18);

        LibDependency d19 = new LibDependency();
        d19.libName = "liblynx.so";
        d19.depsList.add("libc++_shared.so");
        abiLibInfo1.libDependencyList.add(d19);

        LibDependency d20 = new LibDependency();
        d20.libName = "libvcn.so";
        d20.depsList.add("libttcrypto.so");
        d20.depsList.add("libttboringssl.so");
        d20.depsList.add("libc++_shared.so");
        abiLibInfo1.libDependencyList.add(d20);

        LibDependency d21 = new LibDependency();
        d21.libName = "libalog.so";
        abiLibInfo1.libDependencyList.add(d21);

        LibDependency d22 = new LibDependency();
        d22.libName = "libzstd-jni-decompress.so";
        abiLibInfo1.libDependencyList.add(d22);

        LibDependency d23 = new LibDependency();
        d23.libName = "libnpth_logcat.so";
        abiLibInfo1.libDependencyList.add(d23);

        LibDependency d24 = new LibDependency();
        d24.libName = "libpreload.so";
        d24.depsList.add("libc++_shared.so");
        d24.depsList.add("libavmdlbase.so");
        d24.depsList.add("libvcbasekit.so");
        abiLibInfo1.libDependencyList.add(d24);

        LibDependency d25 = new LibDependency();
        d25.libName = "libssok3quicclient.so";
        d25.depsList.add("libttcrypto.so");
        d25.depsList.add("libttboringssl.so");
        d25.depsList.add("libc++_shared.so");
        d25.depsList.add("libssquiche.so");
        abiLibInfo1.libDependencyList.add(d25);

        LibDependency d26 = new LibDependency();
        d26.libName = "libxz.so";
        abiLibInfo1.libDependencyList.add(d26);

        LibDependency d27 = new LibDependency();
        d27.libName = "libnpth_tls_monitor.so";
        d27.depsList.add("libnpth_dl.so");
        d27.depsList.add("libbytehook.so");
        abiLibInfo1.libDependencyList.add(d27);

        LibDependency d28 = new LibDependency();
        d28.libName = "libmetasec_ov.so";
        d28.depsList.add("libc++_shared.so");
        abiLibInfo1.libDependencyList.add(d28);

        LibDependency d29 = new LibDependency();
        d29.libName = "libconfigcenter.so";
        d29.depsList.add("libc++_shared.so");
        d29.depsList.add("libvcbasekit.so");
        abiLibInfo1.libDependencyList.add(d29);

        LibDependency d30 = new LibDependency();
        d30.libName = "libjatolite.so";
        d30.depsList.add("libnpth_dl.so");
        d30.depsList.add("libc++_shared.so");
        abiLibInfo1.libDependencyList.add(d30);

        LibDependency d31 = new LibDependency();
        d31.libName = "libfly-main-color-lib.so";
        abiLibInfo1.libDependencyList.add(d31);

        LibDependency d32 = new LibDependency();
        d32.libName = "libbuffer.so";
        abiLibInfo1.libDependencyList.add(d32);

        LibDependency d33 = new LibDependency();
        d33.libName = "libsysoptimizer.so";
        d33.depsList.add("libnpth_dl.so");
        d33.depsList.add("libbytehook.so");
        d33.depsList.add("libshadowhook.so");
        d33.depsList.add("libc++_shared.so");
        abiLibInfo1.libDependencyList.add(d33);

        LibDependency d34 = new LibDependency();
        d34.libName = "libvcnverifylite.so";
        d34.depsList.add("libttcrypto.so");
        d34.depsList.add("libttboringssl.so");
        d34.depsList.add("libc++_shared.so");
        d34.depsList.add("libvcn.so");
        abiLibInfo1.libDependencyList.add(d34);


        LibDependency d130 = new LibDependency();
        d130.libName = "libshadowhook.so";
        abiLibInfo1.libDependencyList.add(d130);

        LibDependency d131 = new LibDependency();
        d131.libName = "libavmdlbase.so";
        d131.depsList.add("libc++_shared.so");
        abiLibInfo1.libDependencyList.add(d131);

        LibDependency d132 = new LibDependency();
        d132.libName = "libvcbasekit.so";
        d132.depsList.add("libc++_shared.so");
        abiLibInfo1.libDependencyList.add(d132);

        LibDependency d138 = new LibDependency();
        d138.libName = "libgeckox_bspatch.so";
        abiLibInfo1.libDependencyList.add(d138);

        LibDependency d139 = new LibDependency();
        d139.libName = "libve_lite.so";
        d139.depsList.add("libc++_shared.so");
        abiLibInfo1.libDependencyList.add(d139);

        // Same seven names in the same order as the armeabi-v7a entry for this library.
        LibDependency d140 = new LibDependency();
        d140.libName = "libmdlttkmedianetloader.so";
        d140.depsList.add("libc++_shared.so");
        d140.depsList.add("libavmdlbase.so");
        d140.depsList.add("libttcrypto.so");
        d140.depsList.add("libttboringssl.so");
        d140.depsList.add("libvcn.so");
        d140.depsList.add("libvcbasekit.so");
        d140.depsList.add("libavmdlv2.so");
        abiLibInfo1.libDependencyList.add(d140);

        LibDependency d145 = new LibDependency();
        d145.libName = "libgunda.so";
        d145.depsList.add("libnpth_dl.so");
        d145.depsList.add("libbytehook.so");
        d145.depsList.add("libc++_shared.so");
        abiLibInfo1.libDependencyList.add(d145);

        LibDependency d146 = new LibDependency();
        d146.libName = "libbytehook.so";
        abiLibInfo1.libDependencyList.add(d146);

        LibDependency d147 = new LibDependency();
        d147.libName = "libttboringssl.so";
        d147.depsList.add("libttcrypto.so");
        abiLibInfo1.libDependencyList.add(d147);

        LibDependency d135 = new LibDependency();
        d135.libName = "libc++_shared.so";
        abiLibInfo1.libDependencyList.add(d135);

        LibDependency d136 = new LibDependency();
        d136.libName = "libnpth_xasan.so";
        d136.depsList.add("libnpth_dl.so");
        d136.depsList.add("libnpth_bt.so");
        abiLibInfo1.libDependencyList.add(d136);

        LibDependency d137 = new LibDependency();
        d137.libName = "libgodzilla-sysopt.so";
        d137.depsList.add("libc++_shared.so");
        abiLibInfo1.libDependencyList.add(d137);

        LibDependency d138_2 = new LibDependency();
        d138_2.libName = "libxz-main.so";
        d138_2.depsList.add("libxz.so");
        abiLibInfo1.libDependencyList.add(d138_2);

        LibDependency d139_2 = new LibDependency();
        d139_2.libName = "libttcrypto.so";
        abiLibInfo1.libDependencyList.add(d139_2);

        LibDependency d141 = new LibDependency();
        d141.libName = "libvideodec.so";
        d141.depsList.add("libc++_shared.so");
        abiLibInfo1.libDependencyList.add(d141);

        // After this line the module holds two ABI records, and init picks between them by name
        // only.
        lib0.abiLibInfoList.add(abiLibInfo1);

        // Added before post_video_base, which fixes its position as the first record that
        // findModuleByName and isCompressed visit.
        ModuleManager.moduleInfos.add(lib0);
        // Second library module; it follows the same pattern with one packed file,
        // libpost_video_base_1.so, per ABI.
        LibModuleInfo video_base = new LibModuleInfo();
        video_base.moduleName = "post_video_base";
        video_base.moduleType = 0;
        // The armeabi-v7a record for this module; every range below lies in the decompressed
        // content of libpost_video_base_1.so.
        LibModuleInfo.AbiLibInfo abiLibInfo_v7a = new LibModuleInfo.AbiLibInfo();
        abiLibInfo_v7a.abiName = "armeabi-v7a";
        // 11990664 minus 11870164 gives 120500; it begins where libnapi.so ends and ends where
        // libjazz.so begins.
        ZoinBuildFileInfo v7_1 = new ZoinBuildFileInfo();
        v7_1.name = "libxquicclient.so";
        v7_1.beginOffset = 11870164;
        v7_1.endOffset = 11990664;
        v7_1.offsetInFile = 0;
        v7_1.fileLength = 120500;
        v7_1.checkNumber = 4155703459L;
        v7_1.compressedName = "libpost_video_base_1.so";
        v7_1.relativePath = "libxquicclient.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_1);

        ZoinBuildFileInfo v7_2 = new ZoinBuildFileInfo();
        v7_2.name = "libnapi.so";
        v7_2.beginOffset = 11712844;
        v7_2.endOffset = 11870164;
        v7_2.offsetInFile = 0;
        v7_2.fileLength = 157320;
        v7_2.checkNumber = 205858023;
        v7_2.compressedName = "libpost_video_base_1.so";
        v7_2.relativePath = "libnapi.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_2);

        // 11385836 minus 11215484 gives 170352, following libgaia_lib.so.
        ZoinBuildFileInfo v7_3 = new ZoinBuildFileInfo();
        v7_3.name = "libxquic.so";
        v7_3.beginOffset = 11215484;
        v7_3.endOffset = 11385836;
        v7_3.offsetInFile = 0;
        v7_3.fileLength = 170352;
        v7_3.checkNumber = 2844297635L;
        v7_3.compressedName = "libpost_video_base_1.so";
        v7_3.relativePath = "libxquic.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_3);

        ZoinBuildFileInfo v7_4 = new ZoinBuildFileInfo();
        v7_4.name = "libgaia_lib.so";
        v7_4.beginOffset = 10890180;
        v7_4.endOffset = 11215484;
        v7_4.offsetInFile = 0;
        v7_4.fileLength = 325304;
        v7_4.checkNumber = 1180587339;
        v7_4.compressedName = "libpost_video_base_1.so";
        v7_4.relativePath = "libgaia_lib.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_4);

        ZoinBuildFileInfo v7_5 = new ZoinBuildFileInfo();
        v7_5.name = "libve_videolite.so";
        v7_5.beginOffset = 12102980;
        v7_5.endOffset = 12203012;
        v7_5.offsetInFile = 0;
        v7_5.fileLength = 100032;
        v7_5.checkNumber = 16143716;
        v7_5.compressedName = "libpost_video_base_1.so";
        v7_5.relativePath = "libve_videolite.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_5);

        ZoinBuildFileInfo v7_6 = new ZoinBuildFileInfo();
        v7_6.name = "libworker.so";
        v7_6.beginOffset = 11385836;
        v7_6.endOffset = 11555372;
        v7_6.offsetInFile = 0;
        v7_6.fileLength = 169536;
        v7_6.checkNumber = 1166502490;
        v7_6.compressedName = "libpost_video_base_1.so";
        v7_6.relativePath = "libworker.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_6);

        ZoinBuildFileInfo v7_7 = new ZoinBuildFileInfo();
        v7_7.name = "libquick.so";
        v7_7.beginOffset = 10034200;
        v7_7.endOffset = 10462564;
        v7_7.offsetInFile = 0;
        v7_7.fileLength = 428364;
        v7_7.checkNumber = 953029712;
        v7_7.compressedName = "libpost_video_base_1.so";
        v7_7.relativePath = "libquick.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_7);

        ZoinBuildFileInfo v7_8 = new ZoinBuildFileInfo();
        v7_8.name = "libbdvideouploader.so";
        v7_8.beginOffset = 8499432;
        v7_8.endOffset = 9082824;
        v7_8.offsetInFile = 0;
        v7_8.fileLength = 583392;
        v7_8.checkNumber = 3584799352L;
        v7_8.compressedName = "libpost_video_base_1.so";
        v7_8.relativePath = "libbdvideouploader.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_8);

        // 12237404 minus 12203012 gives 34392, following libve_videolite.so.
        ZoinBuildFileInfo v7_9 = new ZoinBuildFileInfo();
        v7_9.name = "libiesapplogger.so";
        v7_9.beginOffset = 12203012;
        v7_9.endOffset = 12237404;
        v7_9.offsetInFile = 0;
        v7_9.fileLength = 34392;
        v7_9.checkNumber = 1525185995;
        v7_9.compressedName = "libpost_video_base_1.so";
        v7_9.relativePath = "libiesapplogger.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_9);

        // The range starting at 0 and the largest in this record, 4365600 bytes, followed by
        // libbytenn.so.
        ZoinBuildFileInfo v7_10 = new ZoinBuildFileInfo();
        v7_10.name = "libeffect.so";
        v7_10.beginOffset = 0;
        v7_10.endOffset = 4365600;
        v7_10.offsetInFile = 0;
        v7_10.fileLength = 4365600;
        v7_10.checkNumber = 1768761433;
        v7_10.compressedName = "libpost_video_base_1.so";
        v7_10.relativePath = "libeffect.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_10);

        // The last range of this packed file, ending at 12263604, the totalDecompressedLength of
        // its only block.
        ZoinBuildFileInfo v7_11 = new ZoinBuildFileInfo();
        v7_11.name = "libnewep.so";
        v7_11.beginOffset = 12237404;
        v7_11.endOffset = 12263604;
        v7_11.offsetInFile = 0;
        v7_11.fileLength = 26200;
        v7_11.checkNumber = 3632312274L;
        v7_11.compressedName = "libpost_video_base_1.so";
        v7_11.relativePath = "libnewep.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_11);

        ZoinBuildFileInfo v7_12 = new ZoinBuildFileInfo();
        v7_12.name = "libAGFX.so";
        v7_12.beginOffset = 9082824;
        v7_12.endOffset = 9584248;
        v7_12.offsetInFile = 0;
        v7_12.fileLength = 501424;
        v7_12.checkNumber = 3934650039L;
        v7_12.compressedName = "libpost_video_base_1.so";
        v7_12.relativePath = "libAGFX.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_12);

        ZoinBuildFileInfo v7_13 = new ZoinBuildFileInfo();
        v7_13.name = "libjazz.so";
        v7_13.beginOffset = 11990664;
        v7_13.endOffset = 12102980;
        v7_13.offsetInFile = 0;
        v7_13.fileLength = 112316;
        v7_13.checkNumber = 3027839506L;
        v7_13.compressedName = "libpost_video_base_1.so";
        v7_13.relativePath = "libjazz.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_13);

        ZoinBuildFileInfo v7_14 = new ZoinBuildFileInfo();
        v7_14.name = "libbytevc0.so";
        v7_14.beginOffset = 9584248;
        v7_14.endOffset = 10034200;
        v7_14.offsetInFile = 0;
        v7_14.fileLength = 449952;
        v7_14.checkNumber = 1514153955;
        v7_14.compressedName = "libpost_video_base_1.so";
        v7_14.relativePath = "libbytevc0.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_14);

        // 8499432 minus 6562780 gives 1936652; it sits between libbytenn.so and
        // libbdvideouploader.so.
        ZoinBuildFileInfo v7_15 = new ZoinBuildFileInfo();
        v7_15.name = "libve_fflite.so";
        v7_15.beginOffset = 6562780;
        v7_15.endOffset = 8499432;
        v7_15.offsetInFile = 0;
        v7_15.fileLength = 1936652;
        v7_15.checkNumber = 3523862677L;
        v7_15.compressedName = "libpost_video_base_1.so";
        v7_15.relativePath = "libve_fflite.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_15);

        ZoinBuildFileInfo v7_16 = new ZoinBuildFileInfo();
        v7_16.name = "libyuv.so";
        v7_16.beginOffset = 11555372;
        v7_16.endOffset = 11712844;
        v7_16.offsetInFile = 0;
        v7_16.fileLength = 157472;
        v7_16.checkNumber = 1167443949;
        v7_16.compressedName = "libpost_video_base_1.so";
        v7_16.relativePath = "libyuv.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_16);

        // 6562780 minus 4365600 gives 2197180, directly after libeffect.so.
        ZoinBuildFileInfo v7_17 = new ZoinBuildFileInfo();
        v7_17.name = "libbytenn.so";
        v7_17.beginOffset = 4365600;
        v7_17.endOffset = 6562780;
        v7_17.offsetInFile = 0;
        v7_17.fileLength = 2197180;
        v7_17.checkNumber = 1313864333;
        v7_17.compressedName = "libpost_video_base_1.so";
        v7_17.relativePath = "libbytenn.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_17);

        ZoinBuildFileInfo v7_18 = new ZoinBuildFileInfo();
        v7_18.name = "libByteVC1_dec.so";
        v7_18.beginOffset = 10462564;
        v7_18.endOffset = 10890180;
        v7_18.offsetInFile = 0;
        v7_18.fileLength = 427616;
        v7_18.checkNumber = 83859518;
        v7_18.compressedName = "libpost_video_base_1.so";
        v7_18.relativePath = "libByteVC1_dec.so";
        abiLibInfo_v7a.libFileInfoList.add(v7_18);

        // A single block covers the whole packed file, so the block list for this ABI has one
        // entry starting at 0.
        ZoinBlockInfo bpost_video_base0 = new ZoinBlockInfo();
        bpost_video_base0.blockName = "libpost_video_base.so";
        bpost_video_base0.blockCompressedName = "libpost_video_base_1.so";
        bpost_video_base0.blockBeginOffset = 0;
        // 4292429 compressed bytes inflate to the 12263604 given below, the end of the furthest
        // range, libnewep.so.
        bpost_video_base0.blockEndOffset = 4292429;
        bpost_video_base0.totalDecompressedLength = 12263604;
        abiLibInfo_v7a.blockInfoList.add(bpost_video_base0);

        // Dependency entries for this module name only libraries stored in it, and each of its
        // libraries has exactly one entry, so every one of them is reported by isCompressed.
        LibDependency g1 = new LibDependency();
        g1.libName = "libxquicclient.so";
        g1.depsList.add("libxquic.so");
        abiLibInfo_v7a.libDependencyList.add(g1);

        LibDependency g2 = new LibDependency();
        g2.libName = "libByteVC1_dec.so";
        abiLibInfo_v7a.libDependencyList.add(g2);

        LibDependency g3 = new LibDependency();
        g3.libName = "libjazz.so";
        g3.depsList.add("libquick.so");
        g3.depsList.add("libnapi.so");
        g3.depsList.add("libgaia_lib.so");
        abiLibInfo_v7a.libDependencyList.add(g3);

        // libeffect.so lists seven libraries, including libjazz.so, whose own entry lists three
        // more.
        LibDependency g4 = new LibDependency();
        g4.libName = "libeffect.so";
        g4.depsList.add("libquick.so");
        g4.depsList.add("libnapi.so");
        g4.depsList.add("libgaia_lib.so");
        g4.depsList.add("libjazz.so");
        g4.depsList.add("libAGFX.so");
        g4.depsList.add("libiesapplogger.so");
        g4.depsList.add("libbytenn.so");
        abiLibInfo_v7a.libDependencyList.add(g4);

        LibDependency g5 = new LibDependency();
        g5.libName = "libworker.so";
        g5.depsList.add("libquick.so");
        g5.depsList.add("libnapi.so");
        abiLibInfo_v7a.libDependencyList.add(g5);

        LibDependency g6 = new LibDependency();
        g6.libName = "libyuv.so";
        abiLibInfo_v7a.libDependencyList.add(g6);

        LibDependency g7 = new LibDependency();
        g7.libName = "libAGFX.so";
        g7.depsList.add("libgaia_lib.so");
        abiLibInfo_v7a.libDependencyList.add(g7);

        LibDependency g8 = new LibDependency();
        g8.libName = "libxquic.so";
        abiLibInfo_v7a.libDependencyList.add(g8);

        LibDependency g9 = new LibDependency();
        g9.libName = "libbdvideouploader.so";
        g9.depsList.add("libxquic.so");
        g9.depsList.add("libxquicclient.so");
        abiLibInfo_v7a.libDependencyList.add(g9);

        LibDependency g10 = new LibDependency();
        g10.libName = "libnewep.so";
        abiLibInfo_v7a.libDependencyList.add(g10);

        LibDependency g11 = new LibDependency();
        g11.libName = "libgaia_lib.so";
        abiLibInfo_v7a.libDependencyList.add(g11);

        LibDependency g12 = new LibDependency();
        g12.libName = "libbytenn.so";
        g12.depsList.add("libiesapplogger.so");
        abiLibInfo_v7a.libDependencyList.add(g12);

        LibDependency g13 = new LibDependency();
        g13.libName = "libnapi.so";
        g13.depsList.add("libquick.so");
        abiLibInfo_v7a.libDependencyList.add(g13);

        LibDependency g14 = new LibDependency();
        g14.libName = "libve_fflite.so";
        g14.depsList.add("libbytevc0.so");
        g14.depsList.add("libByteVC1_dec.so");
        g14.depsList.add("libyuv.so");
        abiLibInfo_v7a.libDependencyList.add(g14);

        LibDependency g15 = new LibDependency();
        g15.libName = "libiesapplogger.so";
        abiLibInfo_v7a.libDependencyList.add(g15);

        LibDependency g16 = new LibDependency();
        g16.libName = "libbytevc0.so";
        abiLibInfo_v7a.libDependencyList.add(g16);

        LibDependency g17 = new LibDependency();
        g17.libName = "libquick.so";
        abiLibInfo_v7a.libDependencyList.add(g17);

        // The longest list in this module: the same seven names as libeffect.so, plus libeffect.so
        // itself.
        LibDependency g18 = new LibDependency();
        g18.libName = "libve_videolite.so";
        g18.depsList.add("libquick.so");
        g18.depsList.add("libnapi.so");
        g18.depsList.add("libgaia_lib.so");
        g18.depsList.add("libjazz.so");
        g18.depsList.add("libAGFX.so");
        g18.depsList.add("libiesapplogger.so");
        g18.depsList.add("libbytenn.so");
        g18.depsList.add("libeffect.so");
        abiLibInfo_v7a.libDependencyList.add(g18);

        // The armeabi-v7a record is added first, so init's search reaches it before the arm64-v8a
        // one.
        video_base.abiLibInfoList.add(abiLibInfo_v7a);

        // The arm64-v8a record: the same library set in the same packed file name, with a
        // different order of ranges and larger sizes.
        LibModuleInfo.AbiLibInfo abiLibInfo_v8a = new LibModuleInfo.AbiLibInfo();
        abiLibInfo_v8a.abiName = "arm64-v8a";
        // 9743608 minus 6735072 gives 3008536; it follows libeffect.so at 0 to 6735072.
        ZoinBuildFileInfo v8_1 = new ZoinBuildFileInfo();
        v8_1.name = "libbytenn.so";
        v8_1.beginOffset = 6735072;
        v8_1.endOffset = 9743608;
        v8_1.offsetInFile = 0;
        v8_1.fileLength = 3008536;
        v8_1.checkNumber = 449103647L;
        v8_1.compressedName = "libpost_video_base_1.so";
        v8_1.relativePath = "libbytenn.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_1);

        ZoinBuildFileInfo v8_2 = new ZoinBuildFileInfo();
        v8_2.name = "libiesapplogger.so";
        v8_2.beginOffset = 18343296;
        v8_2.endOffset = 18402720;
        v8_2.offsetInFile = 0;
        v8_2.fileLength = 59424;
        v8_2.checkNumber = 2523305851L;
        v8_2.compressedName = "libpost_video_base_1.so";
        v8_2.relativePath = "libiesapplogger.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_2);

        ZoinBuildFileInfo v8_3 = new ZoinBuildFileInfo();
        v8_3.name = "libworker.so";
        v8_3.beginOffset = 16830264;
        v8_3.endOffset = 17147760;
        v8_3.offsetInFile = 0;
        v8_3.fileLength = 317496;
        v8_3.checkNumber = 529521035;
        v8_3.compressedName = "libpost_video_base_1.so";
        v8_3.relativePath = "libworker.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_3);

        ZoinBuildFileInfo v8_4 = new ZoinBuildFileInfo();
        v8_4.name = "libve_fflite.so";
        v8_4.beginOffset = 9743608;
        v8_4.endOffset = 12195176;
        v8_4.offsetInFile = 0;
        v8_4.fileLength = 2451568;
        v8_4.checkNumber = 1517948284;
        v8_4.compressedName = "libpost_video_base_1.so";
        v8_4.relativePath = "libve_fflite.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_4);

        ZoinBuildFileInfo v8_5 = new ZoinBuildFileInfo();
        v8_5.name = "libve_videolite.so";
        v8_5.beginOffset = 18218056;
        v8_5.endOffset = 18343296;
        v8_5.offsetInFile = 0;
        v8_5.fileLength = 125240;
        v8_5.checkNumber = 4207091232L;
        v8_5.compressedName = "libpost_video_base_1.so";
        v8_5.relativePath = "libve_videolite.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_5);

        ZoinBuildFileInfo v8_6 = new ZoinBuildFileInfo();
        v8_6.name = "libgaia_lib.so";
        v8_6.beginOffset = 16402248;
        v8_6.endOffset = 16830264;
        v8_6.offsetInFile = 0;
        v8_6.fileLength = 428016;
        v8_6.checkNumber = 841996531;
        v8_6.compressedName = "libpost_video_base_1.so";
        v8_6.relativePath = "libgaia_lib.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_6);

        // The last range here, ending at 18441664, the totalDecompressedLength of this ABI's
        // block.
        ZoinBuildFileInfo v8_7 = new ZoinBuildFileInfo();
        v8_7.name = "libnewep.so";
        v8_7.beginOffset = 18402720;
        v8_7.endOffset = 18441664;
        v8_7.offsetInFile = 0;
        v8_7.fileLength = 38944;
        v8_7.checkNumber = 4134529384L;
        v8_7.compressedName = "libpost_video_base_1.so";
        v8_7.relativePath = "libnewep.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_7);

        ZoinBuildFileInfo v8_8 = new ZoinBuildFileInfo();
        v8_8.name = "libbytevc0.so";
        v8_8.beginOffset = 15392712;
        v8_8.endOffset = 15970144;
        v8_8.offsetInFile = 0;
        v8_8.fileLength = 577432;
        v8_8.checkNumber = 3247048099L;
        v8_8.compressedName = "libpost_video_base_1.so";
        v8_8.relativePath = "libbytevc0.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_8);

        ZoinBuildFileInfo v8_9 = new ZoinBuildFileInfo();
        v8_9.name = "libxquicclient.so";
        v8_9.beginOffset = 17857176;
        v8_9.endOffset = 18043568;
        v8_9.offsetInFile = 0;
        v8_9.fileLength = 186392;
        v8_9.checkNumber = 431836158L;
        v8_9.compressedName = "libpost_video_base_1.so";
        v8_9.relativePath = "libxquicclient.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_9);

        // 13901608 minus 12195176 gives 1706432; in this ABI it follows libve_fflite.so, unlike
        // the armeabi-v7a layout where it follows libbytevc0.so.
        ZoinBuildFileInfo v8_10 = new ZoinBuildFileInfo();
        v8_10.name = "libquick.so";
        v8_10.beginOffset = 12195176;
        v8_10.endOffset = 13901608;
        v8_10.offsetInFile = 0;
        v8_10.fileLength = 1706432;
        v8_10.checkNumber = 2438811781L;
        v8_10.compressedName = "libpost_video_base_1.so";
        v8_10.relativePath = "libquick.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_10);

        ZoinBuildFileInfo v8_11 = new ZoinBuildFileInfo();
        v8_11.name = "libnapi.so";
        v8_11.beginOffset = 17147760;
        v8_11.endOffset = 17416216;
        v8_11.offsetInFile = 0;
        v8_11.fileLength = 268456;
        v8_11.checkNumber = 1111648530;
        v8_11.compressedName = "libpost_video_base_1.so";
        v8_11.relativePath = "libnapi.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_11);

        ZoinBuildFileInfo v8_12 = new ZoinBuildFileInfo();
        v8_12.name = "libjazz.so";
        v8_12.beginOffset = 18043568;
        v8_12.endOffset = 18218056;
        v8_12.offsetInFile = 0;
        v8_12.fileLength = 174488;
        v8_12.checkNumber = 2159246099L;
        v8_12.compressedName = "libpost_video_base_1.so";
        v8_12.relativePath = "libjazz.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_12);

        ZoinBuildFileInfo v8_13 = new ZoinBuildFileInfo();
        v8_13.name = "libbdvideouploader.so";
        v8_13.beginOffset = 13901608;
        v8_13.endOffset = 14673840;
        v8_13.offsetInFile = 0;
        v8_13.fileLength = 772232;
        v8_13.checkNumber = 3077785573L;
        v8_13.compressedName = "libpost_video_base_1.so";
        v8_13.relativePath = "libbdvideouploader.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_13);

        ZoinBuildFileInfo v8_14 = new ZoinBuildFileInfo();
        v8_14.name = "libByteVC1_dec.so";
        v8_14.beginOffset = 15970144;
        v8_14.endOffset = 16402248;
        v8_14.offsetInFile = 0;
        v8_14.fileLength = 432104;
        v8_14.checkNumber = 2843581611L;
        v8_14.compressedName = "libpost_video_base_1.so";
        v8_14.relativePath = "libByteVC1_dec.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_14);

        ZoinBuildFileInfo v8_15 = new ZoinBuildFileInfo();
        v8_15.name = "libAGFX.so";
        v8_15.beginOffset = 14673840;
        v8_15.endOffset = 15392712;
        v8_15.offsetInFile = 0;
        v8_15.fileLength = 718872;
        v8_15.checkNumber = 2192259780L;
        v8_15.compressedName = "libpost_video_base_1.so";
        v8_15.relativePath = "libAGFX.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_15);

        // The range starting at 0, 6735072 bytes, the largest in this record.
        ZoinBuildFileInfo v8_16 = new ZoinBuildFileInfo();
        v8_16.name = "libeffect.so";
        v8_16.beginOffset = 0;
        v8_16.endOffset = 6735072;
        v8_16.offsetInFile = 0;
        v8_16.fileLength = 6735072;
        v8_16.checkNumber = 106988369;
        v8_16.compressedName = "libpost_video_base_1.so";
        v8_16.relativePath = "libeffect.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_16);

        ZoinBuildFileInfo v8_17 = new ZoinBuildFileInfo();
        v8_17.name = "libxquic.so";
        v8_17.beginOffset = 17416216;
        v8_17.endOffset = 17646160;
        v8_17.offsetInFile = 0;
        v8_17.fileLength = 229944;
        v8_17.checkNumber = 73216980;
        v8_17.compressedName = "libpost_video_base_1.so";
        v8_17.relativePath = "libxquic.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_17);

        ZoinBuildFileInfo v8_18 = new ZoinBuildFileInfo();
        v8_18.name = "libyuv.so";
        v8_18.beginOffset = 17646160;
        v8_18.endOffset = 17857176;
        v8_18.offsetInFile = 0;
        v8_18.fileLength = 211016;
        v8_18.checkNumber = 4035727836L;
        v8_18.compressedName = "libpost_video_base_1.so";
        v8_18.relativePath = "libyuv.so";
        abiLibInfo_v8a.libFileInfoList.add(v8_18);

        // One block again; 4509012 compressed bytes inflate to 18441664, the end of libnewep.so.
        ZoinBlockInfo bpost_video_base0_v8a = new ZoinBlockInfo();
        bpost_video_base0_v8a.blockName = "libpost_video_base.so";
        bpost_video_base0_v8a.blockCompressedName = "libpost_video_base_1.so";
        bpost_video_base0_v8a.blockBeginOffset = 0;
        bpost_video_base0_v8a.blockEndOffset = 4509012;
        bpost_video_base0_v8a.totalDecompressedLength = 18441664;
        abiLibInfo_v8a.blockInfoList.add(bpost_video_base0_v8a);

        // Same dependency entries as the armeabi-v7a record, in the same order.
        LibDependency g1_v8 = new LibDependency();
        g1_v8.libName = "libxquicclient.so";
        g1_v8.depsList.add("libxquic.so");
        abiLibInfo_v8a.libDependencyList.add(g1_v8);

        LibDependency g2_v8 = new LibDependency();
        g2_v8.libName = "libByteVC1_dec.so";
        abiLibInfo_v8a.libDependencyList.add(g2_v8);

        LibDependency g3_v8 = new LibDependency();
        g3_v8.libName = "libjazz.so";
        g3_v8.depsList.add("libquick.so");
        g3_v8.depsList.add("libnapi.so");
        g3_v8.depsList.add("libgaia_lib.so");
        abiLibInfo_v8a.libDependencyList.add(g3_v8);

        LibDependency g4_v8 = new LibDependency();
        g4_v8.libName = "libeffect.so";
        g4_v8.depsList.add("libquick.so");
        g4_v8.depsList.add("libnapi.so");
        g4_v8.depsList.add("libgaia_lib.so");
        g4_v8.depsList.add("libjazz.so");
        g4_v8.depsList.add("libAGFX.so");
        g4_v8.depsList.add("libiesapplogger.so");
        g4_v8.depsList.add("libbytenn.so");
        abiLibInfo_v8a.libDependencyList.add(g4_v8);

        LibDependency g5_v8 = new LibDependency();
        g5_v8.libName = "libworker.so";
        g5_v8.depsList.add("libquick.so");
        g5_v8.depsList.add("libnapi.so");
        abiLibInfo_v8a.libDependencyList.add(g5_v8);

        LibDependency g6_v8 = new LibDependency();
        g6_v8.libName = "libyuv.so";
        abiLibInfo_v8a.libDependencyList.add(g6_v8);

        LibDependency g7_v8 = new LibDependency();
        g7_v8.libName = "libAGFX.so";
        g7_v8.depsList.add("libgaia_lib.so");
        abiLibInfo_v8a.libDependencyList.add(g7_v8);

        LibDependency g8_v8 = new LibDependency();
        g8_v8.libName = "libxquic.so";
        abiLibInfo_v8a.libDependencyList.add(g8_v8);

        LibDependency g9_v8 = new LibDependency();
        g9_v8.libName = "libbdvideouploader.so";
        g9_v8.depsList.add("libxquic.so");
        g9_v8.depsList.add("libxquicclient.so");
        abiLibInfo_v8a.libDependencyList.add(g9_v8);

        LibDependency g10_v8 = new LibDependency();
        g10_v8.libName = "libnewep.so";
        abiLibInfo_v8a.libDependencyList.add(g10_v8);

        LibDependency g11_v8 = new LibDependency();
        g11_v8.libName = "libgaia_lib.so";
        abiLibInfo_v8a.libDependencyList.add(g11_v8);

        LibDependency g12_v8 = new LibDependency();
        g12_v8.libName = "libbytenn.so";
        g12_v8.depsList.add("libiesapplogger.so");
        abiLibInfo_v8a.libDependencyList.add(g12_v8);

        LibDependency g13_v8 = new LibDependency();
        g13_v8.libName = "libnapi.so";
        g13_v8.depsList.add("libquick.so");
        abiLibInfo_v8a.libDependencyList.add(g13_v8);

        LibDependency g14_v8 = new LibDependency();
        g14_v8.libName = "libve_fflite.so";
        g14_v8.depsList.add("libbytevc0.so");
        g14_v8.depsList.add("libByteVC1_dec.so");
        g14_v8.depsList.add("libyuv.so");
        abiLibInfo_v8a.libDependencyList.add(g14_v8);

        LibDependency g15_v8 = new LibDependency();
        g15_v8.libName = "libiesapplogger.so";
        abiLibInfo_v8a.libDependencyList.add(g15_v8);

        LibDependency g16_v8 = new LibDependency();
        g16_v8.libName = "libbytevc0.so";
        abiLibInfo_v8a.libDependencyList.add(g16_v8);

        LibDependency g17_v8 = new LibDependency();
        g17_v8.libName = "libquick.so";
        abiLibInfo_v8a.libDependencyList.add(g17_v8);

        LibDependency g18_v8 = new LibDependency();
        g18_v8.libName = "libve_videolite.so";
        g18_v8.depsList.add("libquick.so");
        g18_v8.depsList.add("libnapi.so");
        g18_v8.depsList.add("libgaia_lib.so");
        g18_v8.depsList.add("libjazz.so");
        g18_v8.depsList.add("libAGFX.so");
        g18_v8.depsList.add("libiesapplogger.so");
        g18_v8.depsList.add("libbytenn.so");
        g18_v8.depsList.add("libeffect.so");
        abiLibInfo_v8a.libDependencyList.add(g18_v8);

        // The module gets its second ABI record only after all its entries are built, so init
        // never sees a half-filled record.
        video_base.abiLibInfoList.add(abiLibInfo_v8a);

        // Second and last record in moduleInfos.
        ModuleManager.moduleInfos.add(video_base);

        // Assigned last, after both modules are in moduleInfos; since this method runs at class
        // load, the value is in place before any init call reads it.
        ModuleManager.sMetaMd5 = "5a68985aea6e456b";
    }
}
