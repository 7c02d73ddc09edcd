/*
 * One-argument function that converts the value of a name/value Pair with
 * ModelBinder.convertValue, using the IdlParamField that the annotation model holds under that
 * name.
 */
package app.feed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class RegistryLookupLambda extends LambdaBase implements Function1 {
    public IdlAnnotationData registry;
    public IdlAnnotationModel context;

    public RegistryLookupLambda(IdlAnnotationModel IdlAnnotationModel, IdlAnnotationData annotationData) {
        super(1);
        this.context = IdlAnnotationModel;
        this.registry = annotationData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        // An unknown name gives a null field, which convertValue receives as is.
        IdlParamField model = this.context.namedParams.get(pair.getFirst());
        return ModelBinder.convertValue(pair.getSecond(), model, this.registry);
    }
}
