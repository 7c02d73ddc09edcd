/*
 * Resolves the music for a template-based creation from a launch Bundle and returns a chained
 * task, or null when nothing can be resolved. It parses the "creative_initial_model" JSON and
 * takes the template id. It then looks up a cached music id and start time in CcTemplateStorage.
 * Finally it asks the home page service either for that music id or for music by template id.
 * Errors thrown while parsing or querying are wrapped in ErrorWrapper and treated as no result.
 */
package app.feed;

import android.os.Bundle;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;

public final class CreativeInitialModelLoader {
    public static final TaskExecutor<MusicSegmentInfo> loadMusicSegment(Bundle bundle){
        Object error;
        CreativeInitialModel creativeInitialModel = null;
        // Gson returns null for a missing string and throws on malformed JSON, and both cases end
        // in a null return below.
        try{
            error = new Gson().fromJson(bundle.getString("creative_initial_model"), CreativeInitialModel.class);
        }catch (Throwable e){
            error = new ErrorWrapper(e);
        }
        if(!(error instanceof ErrorWrapper)){
            creativeInitialModel = (CreativeInitialModel) error;
        }
        if(creativeInitialModel== null){
            return null;
        }
        String templateId = creativeInitialModel.capCutTemplateMusic == null ? null : creativeInitialModel.capCutTemplateMusic.templateId;
        boolean having_template_id;
        // An empty template id counts as absent, so "" returns null just like a missing one.
        if( templateId != null && templateId.length() >0){
            having_template_id = true;
        }
        else {
            having_template_id = false;
        }
        if(!having_template_id){
            templateId = null;
        }
        if(templateId == null){
            return null;
        }
        String musicId = CcTemplateStorage.repo.getString(CcTemplateStorage.musicIdKey(templateId), null);
        // The start time falls back to 0 when nothing was stored for this template.
        int startTime = CcTemplateStorage.repo.getInt(CcTemplateStorage.musicStartTimeKey(templateId), 0);
        CcTemplateMusicInfo musicInfo = null;
        if(musicId != null){
            // A stored id that fails isValid is dropped, which leaves musicInfo null and forces
            // the template-id query.
            if(!CharSequenceSearchUtils.INSTANCE.isValid(musicId)){
                musicId = null;
            }
            if(musicId != null) musicInfo = new CcTemplateMusicInfo(musicId, startTime);
        }
        // The same ref holder is passed to both continuations below, while musicSegment goes only
        // to the first.
        ObjectRef4 ref = new ObjectRef4();
        ref.element = null;
        ObjectRef4 musicSegment  = new ObjectRef4();
        musicSegment.element = null;
        String id;
        if(musicInfo != null){
            id = musicInfo.musicId;
        }
        else {
            id = null;
        }
        // Prefer the cached music id, otherwise query by template id
        TaskExecutor taskExecutor;
        if(CharSequenceSearchUtils.INSTANCE.isValid(id)){
            taskExecutor = HomePageServiceImpl.getHomePageService(false).getMusicList(musicInfo != null ? musicInfo.musicId : null, 0);
        }
        else if(CharSequenceSearchUtils.INSTANCE.isValid(templateId)){
            Object music;
            try{
                // Exceptions from the query are caught and wrapped, so a failed lookup gives a
                // null task and then a null return instead of propagating.
                music = HomePageServiceImpl.getHomePageService(false).queryMusicByTemplateId( templateId) ;
            }catch(Throwable throwable){
                music = new ErrorWrapper(throwable);
            }
            if(!(music instanceof ErrorWrapper)){
                taskExecutor = (TaskExecutor) music;
            }
            else taskExecutor = null;
        }
        else taskExecutor = null;
        if(taskExecutor != null){
            // Chains two continuations. A null from the first continueWith makes the method return
            // null.
            TaskExecutor pair = taskExecutor.continueWith(new KindSwitchTaskContinuation(ref, musicSegment, 6));
            if (pair != null) {
                return pair.continueWith(new KindSwitchTaskContinuation(ref, musicInfo, 7));
            }
        }
        return null;
    }
}
