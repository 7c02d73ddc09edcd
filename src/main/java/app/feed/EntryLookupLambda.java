/*
 * One-argument function that binds a JSONObject to a model: it looks up the converter stored for
 * the class of the entry's modelSchema and passes that converter, together with the annotation
 * data, to ModelBinder.bindJson.
 */
package app.feed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class EntryLookupLambda extends LambdaBase implements Function1 {
    public IdlAnnotationData context;
    public Map.Entry<String, IdlParamField> entry;

    public EntryLookupLambda(IdlAnnotationData annotationData, Map.Entry<String, IdlParamField> entry) {
        super(1);
        this.context = annotationData;
        this.entry = entry;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ModelBinder.bindJson((JSONObject) obj, this.context.converters.get(JavaClassOf.get(this.entry.getValue().modelSchema)), this.context);
    }
}
