/*
 * One-argument function that has ModelBinder.createModel build a model from a JSONObject, using
 * the class from the field's modelSchema and the stored annotation data.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ModelLookupLambda extends LambdaBase implements Function1<Object, Object> {
    public IdlAnnotationData context;
    public IdlParamField model;

    public ModelLookupLambda(IdlParamField IdlParamField, IdlAnnotationData IdlAnnotationData2) {
        super(1);
        this.model = IdlParamField;
        this.context = IdlAnnotationData2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The class stays null when either the field or its modelSchema is null, and createModel
        // is then called with a null class.
        Class<?> modelClass = null;

        if (this.model != null) {
            TypedClassRef modelSchema = this.model.modelSchema;
            modelClass = modelSchema != null ? JavaClassOf.get(modelSchema) : null;
        }

        return ModelBinder.createModel(modelClass, (JSONObject) obj, this.context);
    }
}
