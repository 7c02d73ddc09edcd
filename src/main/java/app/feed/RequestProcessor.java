/*
 * Base for request wrappers that turn platform data of type Input into a map, run a ParamModel on
 * it and answer in the same Input form. Subclasses supply the converter, the error payload builder
 * and the platform type; process drives the call and turns each failure into an error payload on
 * the callback.
 */
package app.feed;

import java.util.Map;

public abstract class RequestProcessor<Input> {
    public final ParamModel processor;
    public Input input;

    public abstract IdlConverter<Input> getTransformer();

    public abstract Input buildError(int code, String message);

    public abstract BridgePlatformType getScope();

    public RequestProcessor(ParamModel processor, Input input) {
        this.processor = processor;
        this.input = input;
    }

    public final void process(BridgeResultCallback callback) {
        try {
            // Never taken; lets the checked exceptions below be caught.
            if (false) {
                throw (ParamValidationException) null;
            }
            if (false) {
                throw (ProcessorStateException) null;
            }
            IdlConverter<Input> IdlConverter = getTransformer();
            Map<String, Object> map = IdlConverter.toMap(this.input, this.processor.getClass());
            if (map == null) {
                // A null map from the converter is reported as code -2000 without calling the
                // processor.
                Input errorPayload = this.buildError(-2000, "processor.transformPlatformDataToMap failed");
                callback.onResult(errorPayload);
                return;
            }
            // The success reply goes through ResponseAdapter, which converts the processor's map
            // back into Input with the same transformer.
            this.processor.handle(map, new ResponseAdapter(callback, this), this.getScope());
        } catch (BridgeParamException paramException) {
            Input errorPayload = this.buildError(-3, paramException.toString());
            callback.onResult(errorPayload);
        } catch (ParamValidationException validationException) {
            Input errorPayload = this.buildError(-5, validationException.toString());
            callback.onResult(errorPayload);
        } catch (ProcessorStateException stateException) {
            Input errorPayload = this.buildError(-2001, stateException.toString());
            callback.onResult(errorPayload);
        } catch (Throwable th) {
            Input errorPayload = this.buildError(-1000, th.toString());
            callback.onResult(errorPayload);
        }
    }
}
