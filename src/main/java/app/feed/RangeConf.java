/*
 * Describes which requests a rule covers, by target ids, schemes, domain rules and path rules read
 * from JSON. matches applies these as a chain of filters, and any filter can reject. Within the
 * domain checks and within the path checks, allow entries are tested before block entries, so an
 * allow hit wins. A range with no schemes and no block entries covers nothing. Equality, hashing
 * and toString come from values().
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import kotlin.collections.EmptySet;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class RangeConf {

    @SerializedName("targets")
    public final Set<Integer> targets = EmptySet.INSTANCE;

    @SerializedName("schemes")
    public final Set<String> schemes = EmptySet.INSTANCE;

    @SerializedName("domains")
    public final DomainRange domains = new DomainRange();

    @SerializedName("paths")
    public final PathRange paths = new PathRange();

    private Object[] values() {
        return new Object[]{targets, schemes, domains, paths};
    }

    /**
     * Returns true only when the request passes every check in this order: target,
     * nothing-to-block, scheme, domain allow, domain block, path allow, path block. Example:
     * targets empty, domains.blockList {"x.com"}, endWithAllowList {".a.com"}, scheme "https",
     * domain "api.a.com". The first three checks pass, the domain is not in allowList, and it ends
     * with ".a.com", so the result is false before any block list is read.
     */
    public final boolean matches(int target, String scheme, String domain, String path) {
        // An empty target set accepts every target.
        if (!targets.isEmpty() && !targets.contains(target)) {
            return false;
        }
        // Nothing to block: the range matches no request
        if ((schemes == null || schemes.isEmpty()) && ((domains.blockList == null || domains.blockList.isEmpty()) && ((domains.endWithBlockList == null || domains.endWithBlockList.isEmpty()) && ((paths.blockList == null || paths.blockList.isEmpty()) && (paths.startWithBlockList == null || paths.startWithBlockList.isEmpty()))))) {
            return false;
        }
        // A missing or blank scheme never matches; a non-empty schemes set must contain it.
        if (scheme == null || StringUtils.isBlank(scheme) || !(schemes.isEmpty() || schemes.contains(scheme))) {
            return false;
        }
        // A missing or blank domain never matches, and an exact domain allow entry excludes the
        // request.
        if (domain == null || StringUtils.isBlank(domain) || domains.allowList.contains(domain)) {
            return false;
        }
        Iterable<String> allowSuffixes = domains.endWithAllowList;
        // The instanceof Collection test lets an empty collection skip the loop; any other
        // Iterable is always iterated.
        if (!(allowSuffixes instanceof Collection) || !((Collection) allowSuffixes).isEmpty()) {
            Iterator<String> allowSuffixIt = allowSuffixes.iterator();
            while (allowSuffixIt.hasNext()) {
                // String.endsWith is case sensitive: "api.a.com" ends with ".a.com" and is
                // excluded, but "API.A.COM" would not be.
                if (domain.endsWith(allowSuffixIt.next())) {
                    return false;
                }
            }
        }
        // Domain block rules apply only when one of the two block sets has entries. A domain that
        // UrlListUtils.contains finds in blockList skips the suffix search and passes.
        if ((!domains.blockList.isEmpty() || !domains.endWithBlockList.isEmpty()) && !UrlListUtils.contains(domains.blockList, domain)) {
            Iterable<String> blockSuffixes = domains.endWithBlockList;
            if ((blockSuffixes instanceof Collection) && ((Collection) blockSuffixes).isEmpty()) {
                // There is no suffix block set, and the domain was not in the exact block list, so
                // it is outside the range.
                return false;
            }
            boolean suffixBlocked = false;
            Iterator<String> blockSuffixIt = blockSuffixes.iterator();
            while (blockSuffixIt.hasNext()) {
                String suffix = blockSuffixIt.next();
                if (domain != null && domain.endsWith(suffix)) {
                    suffixBlocked = true;
                    break;
                }
            }
            // Neither an exact nor a suffix block entry matched, so the domain is outside the
            // range.
            if (!suffixBlocked) {
                return false;
            }
        }
        // An exact path allow entry excludes the request. Unlike scheme and domain, path may still
        // be null at this point.
        if (UrlListUtils.contains(paths.allowList, path)) {
            return false;
        }
        Iterable<String> allowPrefixes = paths.startWithAllowList;
        if (!(allowPrefixes instanceof Collection) || !((Collection) allowPrefixes).isEmpty()) {
            Iterator<String> allowPrefixIt = allowPrefixes.iterator();
            while (allowPrefixIt.hasNext()) {
                String prefix = allowPrefixIt.next();
                // A null path never matches a prefix. Prefixes are tested with
                // StringUtils.startsWithCase, passing false as its last argument.
                if (path != null && StringUtils.startsWithCase(path, prefix, false)) {
                    return false;
                }
            }
        }
        boolean hasPathBlockList = true;
        if (paths.blockList.isEmpty() && paths.startWithBlockList.isEmpty()) {
            hasPathBlockList = false;
        }
        // With no path block sets at all, every request that got this far matches; an exact path
        // block hit also matches.
        if (!hasPathBlockList || UrlListUtils.contains(paths.blockList, path)) {
            return true;
        }
        Iterable<String> blockPrefixes = paths.startWithBlockList;
        if ((blockPrefixes instanceof Collection) && ((Collection) blockPrefixes).isEmpty()) {
            // Only exact path block entries exist, and this path was not among them.
            return false;
        }
        Iterator<String> blockPrefixIt = blockPrefixes.iterator();
        // The loop returns true on the first prefix the path starts with, or false once the
        // prefixes run out.
        while (true) {
            if (!blockPrefixIt.hasNext()) {
                return false;
            }
            String prefix = blockPrefixIt.next();
            if (path != null && StringUtils.startsWithCase(path, prefix, false)) {
                return true;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RangeConf)) {
            return false;
        }
        return StringFormatter.arrayEquals(((RangeConf) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("RangeConf:%s,%s,%s,%s", values());
    }
}
