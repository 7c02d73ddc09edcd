/*
 * Resolves and loads downloadable fonts unless the current locale is "th". The font style picks
 * one of two FontEntry maps; each entry adds its Gecko channel to a request list, and its stored
 * version is used to build a local path. If any entry has no stored version, or fewer paths pass
 * the validator than there are entries, the task calls FontSources.retry and stops. Otherwise it
 * fills FontRegistry when every named entry of the chosen set has a path, then loads the fonts,
 * initialises FontConfig, refreshes typefaces and marks FontSources as loaded at the end of that
 * path.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.PlayerKitAppContext;
import app.feed.FontConfig;
import app.feed.FontWeightConfig;
import app.feed.FontEntry;
import app.feed.FontManager;
import app.feed.FontRegistry;
import app.feed.FontSources;
import app.feed.FontStyleProvider;
import app.feed.GeckoManager;
import app.feed.LegoTask;
import app.feed.PackageUpdateListener;
import app.feed.PopupEventTask;
import app.feed.ProcessType;
import app.feed.IndexedLazyValueTable;
import app.feed.CharSequenceSearchUtils;
import app.feed.TaskDependencies;
import app.feed.TaskType;
import app.feed.FontNameTypefaceProvider;
import app.feed.TypefaceRefresher;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.ss.android.ugc.aweme.lego.LegoDefaults;
import com.ss.android.ugc.aweme.service.impl.I18nManagerServiceImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FontTask implements LegoTask {
   @Override
   public final TaskType type() {
      return TaskType.BACKGROUND;
   }

   @Override
   public TaskDependencies getDependencies() {
      return LegoDefaults.getDefaultDependencies(this);
   }

   @Override
   public int targetProcess() {
      return 1048575;
   }

   @Override
   public String getKey() {
      return this.getTaskName();
   }

   @Override
   public String getTaskName() {
      return this.getClass().getSimpleName();
   }

   @Override
   public int getProcessType() {
      return ProcessType.CPU;
   }

   @Override
   public final int getPriority() {
      // Returns 4 where the other tasks here return 3.
      return 4;
   }

   @Override
   public final void run(Context context) {
      // TextUtils.equals is used, so only an exact "th" locale skips the task; any other locale,
      // including null, goes on.
      if (!TextUtils.equals(I18nManagerServiceImpl.createI18nManagerServicebyMonsterPlugin(false).getCurrentI18nItem(PlayerKitAppContext.applicationContext).getLocale(), "th")) {
         Map<String, FontEntry> fonts;
         // Style 1 picks primaryFonts and style 2 picks textFonts; any other style returns before
         // anything is requested. getFontStyle is read once for each comparison.
         if (FontStyleProvider.getFontStyle() == 1) {
            fonts = FontSources.primaryFonts;
         } else {
            if (FontStyleProvider.getFontStyle() != 2) {
               return;
            }

            fonts = FontSources.textFonts;
         }

         if (fonts != null) {
            // The full channel list is built before the path loop because both the retry and the
            // download below take every channel, not just the current one.
            ArrayList channels = new ArrayList();
            Iterator<Map.Entry<String, FontEntry>> channelIterator = fonts.entrySet().iterator();

            while(channelIterator.hasNext()) {
               Map.Entry<String, FontEntry> entry = channelIterator.next();
               String channel = entry.getValue().channel;
               channels.add(new CheckRequestBodyModel.TargetChannel(channel));
            }

            HashMap<String, String> fontKeys = new HashMap<>();
            // One listener instance is shared by the retry request and the download.
            PackageUpdateListener listener = new PackageUpdateListener();
            Iterator<Map.Entry<String, FontEntry>> entryIterator = fonts.entrySet().iterator();

            while(entryIterator.hasNext()) {
               Map.Entry<String, FontEntry> entry = entryIterator.next();
               String key = entry.getKey();
               FontEntry font = entry.getValue();
               String fileName = font.fileName;
               fontKeys.put(key, String.valueOf(key + "/" + fileName));
               long version = FontSources.getStorage().getLong(key, -1L);
               // Nothing stored for this font yet: request it and stop here
               if (version == -1L) {
                  // Entries seen earlier may already have localPath set. Returning here skips the
                  // download, the registry update and loading, and leaves loaded unchanged.
                  FontSources.retry(new PopupEventTask(channels, listener, 31), IndexedLazyValueTable.getArray(76));
                  return;
               }

               StringBuilder pathBuilder = new StringBuilder();
               pathBuilder.append(GeckoManager.getGeckoDirPath());
               pathBuilder.append(File.separator);
               pathBuilder.append(GeckoManager.getGeckoAccessKey());
               pathBuilder.append(File.separator);
               pathBuilder.append(key);
               pathBuilder.append(File.separator);
               pathBuilder.append(version);
               pathBuilder.append(File.separator);
               pathBuilder.append("res");
               pathBuilder.append(File.separator);
               pathBuilder.append(fileName);
               // For key "font_regular", version 5 and file "Regular.ttf", the path is <gecko
               // dir>/<access key>/font_regular/5/res/Regular.ttf.
               font.localPath = pathBuilder.toString();
            }

            FontSources.download(channels, listener);
            ArrayList<String> fontPaths = new ArrayList<>();
            Iterator<Map.Entry<String, FontEntry>> pathIterator = fonts.entrySet().iterator();

            while(pathIterator.hasNext()) {
               String localPath = pathIterator.next().getValue().localPath;
               // Only paths that CharSequenceSearchUtils.validator accepts are collected and later
               // loaded.
               if (CharSequenceSearchUtils.validator.isValid(localPath)) {
                  fontPaths.add(localPath);
               }
            }

            // With three fonts and two accepted paths, 2 < 3, so retry runs with entry 77 and
            // nothing is loaded. If the check passes the sizes are equal, since each entry adds at
            // most one path.
            if (fontPaths.size() < fonts.size()) {
               FontSources.retry(null, IndexedLazyValueTable.getArray(77));
               return;
            }

            // Map equality compares contents, and fonts is one of the two source maps, so exactly
            // one branch handles the chosen set.
            if (fonts.equals(FontSources.primaryFonts)) {
               // All three of font_regular, font_bold and font_semibold must exist with non-null
               // paths. If any is missing, FontRegistry keeps its earlier values and loading still
               // goes on.
               FontEntry fontEntry = fonts.get("font_regular");
               if (fontEntry != null) {
                  String regularPath = fontEntry.localPath;
                  if (regularPath != null) {
                     fontEntry = fonts.get("font_bold");
                     if (fontEntry != null) {
                        String boldPath = fontEntry.localPath;
                        if (boldPath != null) {
                           fontEntry = fonts.get("font_semibold");
                           if (fontEntry != null) {
                              String semiboldPath = fontEntry.localPath;
                              if (semiboldPath != null) {
                                 FontRegistry.regular = regularPath;
                                 FontRegistry.semibold = semiboldPath;
                                 FontRegistry.bold = boldPath;
                              }
                           }
                        }
                     }
                  }
               }
            } else if (fonts.equals(FontSources.textFonts)) {
               // The text set needs all six entries, text regular, medium and bold plus display
               // regular, medium and bold, before any of the six FontRegistry fields changes.
               FontEntry fontEntry = fonts.get("font_text_regular");
               if (fontEntry != null) {
                  String textRegularPath = fontEntry.localPath;
                  if (textRegularPath != null) {
                     fontEntry = fonts.get("font_text_medium");
                     if (fontEntry != null) {
                        String textMediumPath = fontEntry.localPath;
                        if (textMediumPath != null) {
                           fontEntry = fonts.get("font_text_bold");
                           if (fontEntry != null) {
                              String textBoldPath = fontEntry.localPath;
                              if (textBoldPath != null) {
                                 fontEntry = fonts.get("font_display_regular");
                                 if (fontEntry != null) {
                                    String displayRegularPath = fontEntry.localPath;
                                    if (displayRegularPath != null) {
                                       fontEntry = fonts.get("font_display_medium");
                                       if (fontEntry != null) {
                                          String displayMediumPath = fontEntry.localPath;
                                          if (displayMediumPath != null) {
                                             fontEntry = fonts.get("font_display_bold");
                                             if (fontEntry != null) {
                                                String displayBoldPath = fontEntry.localPath;
                                                if (displayBoldPath != null) {
                                                   FontRegistry.textRegular = textRegularPath;
                                                   FontRegistry.textMedium = textMediumPath;
                                                   FontRegistry.textBold = textBoldPath;
                                                   FontRegistry.displayRegular = displayRegularPath;
                                                   FontRegistry.displayMedium = displayMediumPath;
                                                   FontRegistry.displayBold = displayBoldPath;
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            // Receives only validated paths, one per entry at this point since the size check
            // passed.
            FontManager.INSTANCE.load(context, fontPaths);
            // A null context skips FontConfig initialisation, but the typeface refresh and the
            // loaded flag below still happen.
            if (context != null) {
               HashMap<String, String> fontPathMap = new HashMap<>();
               // FontConfig receives a map from three weight names to paths read back from
               // FontRegistry, after the registry update above.
               fontPathMap.put(FontWeightConfig.REGULAR, FontRegistry.getPath(1, false));
               fontPathMap.put(FontWeightConfig.BOLD, FontRegistry.getPath(3, false));
               fontPathMap.put(FontWeightConfig.SEMIBOLD, FontRegistry.getPath(2, false));
               FontConfig.getInstance().init(context, fontPathMap);
            }

            TypefaceRefresher.refresh(FontNameTypefaceProvider.INSTANCE);
            // Reached only after both early-return checks have passed; "custom_division" is then
            // stored as true through FontSources.putBoolean.
            FontSources.loaded = true;
            FontSources.putBoolean("custom_division", true);
         }
      }
   }
}
