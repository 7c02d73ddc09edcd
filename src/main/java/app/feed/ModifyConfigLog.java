/*
 * Function0 that, when invoked, builds a log message with the event's header id and the modify
 * config's string form.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class ModifyConfigLog extends LambdaBase implements Function0 {

    public ModifyOperationConfig modifyConfig;

    public NetworkApiEvent event;

    public ModifyConfigLog(ModifyOperationConfig modifyConfig, NetworkApiEvent event) {
        super(0);
        this.modifyConfig = modifyConfig;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        return "ModifyConfig.modify id: " + event.event.header.id + " modifyConfig: " + modifyConfig;
    }

}
