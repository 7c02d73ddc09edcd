/*
 * A single Function1 whose integer tag picks one of several small jobs. These jobs read fields
 * from an ad found by BaseAdEventLogger.extractRawAd, fill a PanelList with fragment records for
 * video-edit, image-edit and record screens, or configure one FragmentRecord passed in. Other tags
 * read the newest row of a SQLite time-range table, check home-feed state, log a popup click
 * event, or register processor factories. The tag is a val fixed at construction, so an instance
 * runs the same branch on every call. List-building branches only append, so the list holds
 * records in the order they are added.
 */
package app.feed

import android.database.sqlite.SQLiteDatabase
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.main.homepage.MainActivity
import com.zhiliaoapp.musically.tg.R
import org.json.JSONObject

// One class for several small callbacks; [tag] picks the one to run.
class PanelDispatcher(val tag: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts o to the type its tag expects, so an argument of another type throws
     * ClassCastException; tags 18, 19 and 21 ignore o. Branches that only change their argument
     * end in Unit, and a tag not listed returns null instead of throwing.
     */
    override fun invoke(o: Any?): Any? = when (tag) {
        // If extractRawAd finds no ad, the safe call yields null and Kotlin's nullable toString()
        // returns the text "null", while tag 1 gives "0" in the same case.
        0 -> BaseAdEventLogger.extractRawAd(o as AdEventContext)?.creativeId.toString()
        // A missing ad and a null groupId both fall through the elvis operator to "0".
        1 -> BaseAdEventLogger.extractRawAd(o as AdEventContext)?.groupId?.toString() ?: "0"
        // Tags 2 to 4 return the ad field unchanged, or null when no ad is found.
        2 -> BaseAdEventLogger.extractRawAd(o as AdEventContext)?.logExtra
        3 -> BaseAdEventLogger.extractRawAd(o as AdEventContext)?.chargeType
        4 -> BaseAdEventLogger.extractRawAd(o as AdEventContext)?.systemOrigin
        // Video-edit setup appends twelve records in this order. Six of them share container
        // R.id.bxt, and EditTrim and MusicTrim share R.id.by0, so several parts can target one
        // container.
        5 -> {
            o as PanelList

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(EditPreviewFragment::class.java)).apply {
                partName = EditPart.EditPreview.name
                containerId = R.id.bxu
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(VideoEditFragment::class.java)).apply {
                partName = EditPart.EditLogic.name
                containerId = R.id.bxr
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(ClipEditFragment::class.java)).apply {
                partName = EditPart.EditClip.name
                containerId = R.id.bxl
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(ClipSegmentFragment::class.java)).apply {
                partName = EditPart.EditTrim.name
                containerId = R.id.by0
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(VoiceOverFragment::class.java)).apply {
                partName = EditPart.EditVoiceOver.name
                containerId = R.id.bxt
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(VolumeEditFragment::class.java)).apply {
                partName = EditPart.EditVolume.name
                containerId = R.id.bxt
                // configureRecord runs inside apply after partName and containerId are assigned,
                // so it receives the record with both set; EditVolume is the only record in this
                // branch passed to it.
                CreationFragment.configureRecord(this)
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(CommentInputFragment::class.java)).apply {
                partName = EditPart.EDITINPUT.name
                containerId = R.id.bxt
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(PublishSettingsFragment::class.java)).apply {
                partName = EditPart.EDITSETTINGS.name
                containerId = R.id.bxt
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(PhotoStickerFragment::class.java)).apply {
                partName = EditPart.EditStickerControl.name
                containerId = R.id.bxx
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(TcmSchemaFragment::class.java)).apply {
                partName = EditPart.EditTcm.name
                containerId = R.id.bxt
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(MusicPanelFragment::class.java)).apply {
                partName = EditPart.EditMusicRecommend.name
                containerId = R.id.bxt
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(MusicTrimFragment::class.java)).apply {
                partName = EditPart.MusicTrim.name
                containerId = R.id.by0
            })

            Unit
        }
        // Tags 6, 8 and 10 to 14 add nothing to a list: they fill in the FragmentRecord they are
        // given and call configureRecord last, once its container and part name are set.
        6 -> {
            o as FragmentRecord<*>
            o.containerId = R.id.c0l
            o.partName = EditPart.EditFilter.name
            CreationFragment.configureRecord(o)
            Unit
        }
        // Image-edit variant of tag 5 that appends nine records. It reuses R.id.bxu and R.id.bxr
        // for preview and logic, has no clip, trim, voice-over or music-trim parts, and adds
        // ImageCrop in R.id.c44.
        7 -> {
            o as PanelList

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(VideoEditorController::class.java)).apply {
                partName = EditPart.ImageEditPreview.name
                containerId = R.id.bxu
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(ImageEditFragment::class.java)).apply {
                partName = EditPart.ImageEditLogic.name
                containerId = R.id.bxr
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(VolumeEditFragment::class.java)).apply {
                partName = EditPart.EditVolume.name
                containerId = R.id.bxt
                CreationFragment.configureRecord(this)
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(CommentInputFragment::class.java)).apply {
                partName = EditPart.EDITINPUT.name
                containerId = R.id.bxt
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(PublishSettingsFragment::class.java)).apply {
                partName = EditPart.EDITSETTINGS.name
                containerId = R.id.bxt
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(PhotoStickerFragment::class.java)).apply {
                partName = EditPart.EditStickerControl.name
                containerId = R.id.bxx
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(TcmSchemaFragment::class.java)).apply {
                partName = EditPart.EditTcm.name
                containerId = R.id.bxt
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(MusicPanelFragment::class.java)).apply {
                partName = EditPart.EditMusicRecommend.name
                containerId = R.id.bxt
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(PhotoCropFragment::class.java)).apply {
                partName = EditPart.ImageCrop.name
                containerId = R.id.c44
            })

            Unit
        }
        8 -> {
            o as FragmentRecord<*>
            o.containerId = R.id.c0l
            o.partName = EditPart.ImageEditFilter.name
            CreationFragment.configureRecord(o)
            Unit
        }
        // Record-screen setup that appends nine records, one of them for the permission slot.
        9 -> {
            o as PanelList

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(RecordFragment::class.java)).apply {
                containerId = R.id.ckf
                partName = RecordPart.RecordCamera.name
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(RecordLogicFragment::class.java)).apply {
                containerId = R.id.ckc
                partName = RecordPart.RecordLogic.name
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(CountdownFragment::class.java)).apply {
                containerId = R.id.ck4
                partName = RecordPart.RecordCountdown.name
                CreationFragment.configureRecord(this)
            })

            // Both branches use container R.id.cke and part PermissionLogic, so exactly one record
            // for that part is added, whichever fragment class the flag selects.
            if (LazyNonZeroFlag.isNonZero()) {
                o.records.add(FragmentRecord<Any>(ClassRef<Any>(PermissionOnboardingPage::class.java)).apply {
                    containerId = R.id.cke
                    partName = RecordPart.PermissionLogic.name
                })
            } else {
                o.records.add(FragmentRecord<Any>(ClassRef<Any>(RecordOptionsPanel::class.java)).apply {
                    containerId = R.id.cke
                    partName = RecordPart.PermissionLogic.name
                })
            }

            // RecordTrim and RecordMusicTrim share container R.id.ckm, and both records go through
            // configureRecord like the countdown record.
            o.records.add(FragmentRecord<Any>(ClassRef<Any>(MusicTrimPage::class.java)).apply {
                containerId = R.id.ckm
                partName = RecordPart.RecordTrim.name
                CreationFragment.configureRecord(this)
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(MusicTrimFragment::class.java)).apply {
                containerId = R.id.ckm
                partName = RecordPart.RecordMusicTrim.name
                CreationFragment.configureRecord(this)
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(CameraControlFragment::class.java)).apply {
                containerId = R.id.ck9
                partName = RecordPart.RecordFlashFrontHover.name
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(ShootWayFragment::class.java)).apply {
                containerId = R.id.ck8
                partName = RecordPart.RecordFlashPanel.name
            })

            o.records.add(FragmentRecord<Any>(ClassRef<Any>(MusicRecommendFragment::class.java)).apply {
                containerId = R.id.ckd
                partName = RecordPart.RecordMusicRecommend.name
            })

            Unit
        }
        10 -> {
            o as FragmentRecord<*>
            o.containerId = R.id.btm
            o.partName = RecordPart.RecordBeautyPanel.name
            CreationFragment.configureRecord(o)
            Unit
        }
        11 -> {
            o as FragmentRecord<*>
            o.containerId = R.id.ck5
            o.partName = RecordPart.DuetPanel.name
            CreationFragment.configureRecord(o)
            Unit
        }
        12 -> {
            o as FragmentRecord<*>
            o.containerId = R.id.ck7
            o.partName = RecordPart.FilterPanel.name
            CreationFragment.configureRecord(o)
            Unit
        }
        // Tags 12 and 13 both target container R.id.ck7 and differ only in part name.
        13 -> {
            o as FragmentRecord<*>
            o.containerId = R.id.ck7
            o.partName = RecordPart.FilterBoxPanel.name
            CreationFragment.configureRecord(o)
            Unit
        }
        14 -> {
            o as FragmentRecord<*>
            o.containerId = R.id.ckg
            o.partName = RecordPart.PropPanel.name
            CreationFragment.configureRecord(o)
            Unit
        }
        15 -> {
        }
        16 -> {
        }
        // Yields the newest TimeRange, or null when the table has no rows.
        17 -> queryLatestTimeRange(o as SQLiteDatabase)
        // Returns true only when the feed is selected in the last resumed MainActivity, the home
        // page service reports the feed available and the home tab current, and AutoScrollManager
        // is not stopped. Any failing check yields false.
        18 -> {
            val mainActivity = ActivityStack.getLastResumedActivity() as? MainActivity

            // The safe cast and the comparison with true make a missing or non-MainActivity top
            // activity count as false rather than a null Boolean.
            val isFeedSelected = mainActivity?.isFeedSelected() == true

            if (!isFeedSelected) {
                false
            } else {
                val homePageService = HomePageServiceImpl.getHomePageService(false)

                val isInFeedFragment = homePageService.isFeedAvailable()

                val isCurrentTab = homePageService.isOnHomeTab()
                if (!isInFeedFragment || !isCurrentTab) {
                    false
                } else {
                    !AutoScrollManager.isStopped()
                }
            }
        }
        // Sends click_lognotify_mobile_reg_pop_up with fixed pop_up_type and click_type values;
        // only enter_from varies, read from EnterFromConstants each time this branch runs.
        19 -> {
            val json = JSONObject().apply {
                put("enter_from", EnterFromConstants.enterFrom)
                put("pop_up_type", "skippable")
                put("click_type", "dismiss")
            }
            AppLogEventTracker.logEventV3("click_lognotify_mobile_reg_pop_up", json)
            Unit
        }
        // Calls config on the view model twice, first with the factory obtained from
        // StringTable.getArray(667), then with StartupTask(3), each cast to a zero-argument
        // function returning Processor.
        20 -> {
            o as ProcessorViewModel
            @Suppress("UNCHECKED_CAST")
            o.config(StringTable.getArray(667) as () -> Processor)
            @Suppress("UNCHECKED_CAST")
            o.config(StartupTask(3) as () -> Processor)
            Unit
        }
        21 -> false
        else -> null
    }

    companion object {

        /**
         * Reads at most one row from im_contacts_timeRange: the row with the largest max-time
         * value, because the query sorts that column in descending order and limits the result to
         * one row.
         */
        fun queryLatestTimeRange(database: SQLiteDatabase): TimeRange? {
            val sql = "select * from im_contacts_timeRange order by " +
                CursorTimeColumn.COLUMN_MAX_TIME.key + " desc limit 1"
            // Passes no selection arguments, since the query text has no placeholders.
            val cursor = database.rawQuery(sql, null)
            // use closes the cursor on every path, including when a getter throws.
            return cursor.use {
                // On a fresh cursor moveToNext lands on the first row; it returns false only when
                // the query matched nothing, and the function then yields null.
                if (it.moveToNext()) {
                    it.moveToFirst()
                    TimeRange().apply {
                        start =
                            it.getLong(it.getColumnIndex(CursorTimeColumn.COLUMN_MAX_TIME.key))
                        end =
                            it.getLong(it.getColumnIndex(CursorTimeColumn.COLUMN_MIN_TIME.key))
                    }
                } else {
                    null
                }
            }
        }
    }
}
