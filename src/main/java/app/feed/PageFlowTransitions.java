/*
 * Registers allowed page-state transitions on a PageFlowBuilder. Each method adds one group of
 * (from state, action, to state) triples to the builder it receives and returns that same builder,
 * so the groups chain. buildPageCreateFlow and buildSchemaFirstFlow give opposite orders for
 * creating the page and processing the schema. buildLynxLoadFlow and buildTemplateFlow differ in
 * when the Lynx view is created relative to template and language loading. The other two methods
 * add the failure and update paths.
 */
package app.feed;

public final class PageFlowTransitions {

    /**
     * Page created first: ON_INITIAL takes CREATE_PAGE to ON_PAGE_CREATED, which takes
     * PROCESS_SCHEMA to ON_SCHEMA_PROCESSING. Registered together with buildSchemaFirstFlow, this
     * gives ON_INITIAL two outgoing actions.
     */
    public static PageFlowBuilder<PageState, LynxPageAction> buildPageCreateFlow(
            PageFlowBuilder<PageState, LynxPageAction> stateMachine
    ) {
        stateMachine
                .addTransition(PageState.ON_INITIAL, LynxPageAction.CREATE_PAGE, PageState.ON_PAGE_CREATED)
                .addTransition(PageState.ON_PAGE_CREATED, LynxPageAction.PROCESS_SCHEMA, PageState.ON_SCHEMA_PROCESSING);

        return stateMachine;
    }

    /**
     * Schema first: ON_INITIAL takes PROCESS_SCHEMA to ON_SCHEMA_PROCESSING, and CREATE_PAGE then
     * ends in ON_PAGE_CREATED.
     */
    public static PageFlowBuilder<PageState, LynxPageAction> buildSchemaFirstFlow(
            PageFlowBuilder<PageState, LynxPageAction> stateMachine
    ) {
        stateMachine
                .addTransition(PageState.ON_INITIAL, LynxPageAction.PROCESS_SCHEMA, PageState.ON_SCHEMA_PROCESSING)
                .addTransition(PageState.ON_SCHEMA_PROCESSING, LynxPageAction.CREATE_PAGE, PageState.ON_PAGE_CREATED);

        return stateMachine;
    }

    /**
     * LOAD_URL_FAILED leads to ON_LOAD_URL_FAILED from six loading stages, from schema processing
     * through language loading. The PROCESS_URL exit from that state back to
     * ON_CONTAINER_PROCESSING is added by buildLynxLoadFlow or buildTemplateFlow, not here, so
     * without one of them the failed state has no way out.
     */
    public static PageFlowBuilder<PageState, LynxPageAction> buildLoadUrlFailedFlow(
            PageFlowBuilder<PageState, LynxPageAction> stateMachine
    ) {
        stateMachine
                .addTransition(PageState.ON_SCHEMA_PROCESSING, LynxPageAction.LOAD_URL_FAILED, PageState.ON_LOAD_URL_FAILED)
                .addTransition(PageState.ON_LYNX_VIEW_CREATING, LynxPageAction.LOAD_URL_FAILED, PageState.ON_LOAD_URL_FAILED)
                .addTransition(PageState.ON_CONTAINER_PROCESSING, LynxPageAction.LOAD_URL_FAILED, PageState.ON_LOAD_URL_FAILED)
                .addTransition(PageState.ON_TEMPLATE_FILE_LOADING, LynxPageAction.LOAD_URL_FAILED, PageState.ON_LOAD_URL_FAILED)
                // 末尾阶段失败
                .addTransition(PageState.ON_LYNX_LOADING_TEMPLATE, LynxPageAction.LOAD_URL_FAILED, PageState.ON_LOAD_URL_FAILED)
                .addTransition(PageState.ON_LANGUAGE_LOADING, LynxPageAction.LOAD_URL_FAILED, PageState.ON_LOAD_URL_FAILED);
        return stateMachine;
    }

    /**
     * The Lynx view comes before the template. ON_LYNX_VIEW_CREATING takes PROCESS_URL to
     * container processing, then the template file, then language, then LYNX_LOAD_TEMPLATE to
     * ON_LYNX_LOADING_TEMPLATE. A failed template file or a failed URL load returns to
     * ON_CONTAINER_PROCESSING on PROCESS_URL, so a retry replays the template and language steps.
     */
    public static PageFlowBuilder<PageState, LynxPageAction> buildLynxLoadFlow(
            PageFlowBuilder<PageState, LynxPageAction> stateMachine
    ) {
        stateMachine
                .addTransition(PageState.ON_LYNX_VIEW_CREATING, LynxPageAction.PROCESS_URL, PageState.ON_CONTAINER_PROCESSING)
                .addTransition(PageState.ON_CONTAINER_PROCESSING, LynxPageAction.LOAD_TEMPLATE_FILE, PageState.ON_TEMPLATE_FILE_LOADING)
                // 加载语言包
                .addTransition(PageState.ON_TEMPLATE_FILE_LOADING, LynxPageAction.LOAD_LANGUAGE, PageState.ON_LANGUAGE_LOADING)
                .addTransition(PageState.ON_TEMPLATE_FILE_LOADING, LynxPageAction.LOAD_TEMPLATE_FILE_FAILED, PageState.ON_TEMPLATE_FILE_LOAD_FAILED)
                .addTransition(PageState.ON_TEMPLATE_FILE_LOAD_FAILED, LynxPageAction.PROCESS_URL, PageState.ON_CONTAINER_PROCESSING)
                .addTransition(PageState.ON_LOAD_URL_FAILED, LynxPageAction.PROCESS_URL, PageState.ON_CONTAINER_PROCESSING)
                .addTransition(PageState.ON_LANGUAGE_LOADING, LynxPageAction.LYNX_LOAD_TEMPLATE, PageState.ON_LYNX_LOADING_TEMPLATE);
        return stateMachine;
    }

    /**
     * These are the same template, language and retry edges as buildLynxLoadFlow, but the Lynx
     * view is created after language loading: ON_LANGUAGE_LOADING takes CREATE_LYNX_VIEW to
     * ON_LYNX_VIEW_CREATING, which takes LYNX_LOAD_TEMPLATE onward.
     */
    public static PageFlowBuilder<PageState, LynxPageAction> buildTemplateFlow(
            PageFlowBuilder<PageState, LynxPageAction> stateMachine
    ) {
        stateMachine
                .addTransition(PageState.ON_CONTAINER_PROCESSING, LynxPageAction.LOAD_TEMPLATE_FILE, PageState.ON_TEMPLATE_FILE_LOADING)
                // 加载语言包
                .addTransition(PageState.ON_TEMPLATE_FILE_LOADING, LynxPageAction.LOAD_LANGUAGE, PageState.ON_LANGUAGE_LOADING)
                .addTransition(PageState.ON_TEMPLATE_FILE_LOADING, LynxPageAction.LOAD_TEMPLATE_FILE_FAILED, PageState.ON_TEMPLATE_FILE_LOAD_FAILED)
                .addTransition(PageState.ON_TEMPLATE_FILE_LOAD_FAILED, LynxPageAction.PROCESS_URL, PageState.ON_CONTAINER_PROCESSING)
                .addTransition(PageState.ON_LOAD_URL_FAILED, LynxPageAction.PROCESS_URL, PageState.ON_CONTAINER_PROCESSING)
                // 开始创建 LynxView
                .addTransition(PageState.ON_LANGUAGE_LOADING, LynxPageAction.CREATE_LYNX_VIEW, PageState.ON_LYNX_VIEW_CREATING)
                .addTransition(PageState.ON_LYNX_VIEW_CREATING, LynxPageAction.LYNX_LOAD_TEMPLATE, PageState.ON_LYNX_LOADING_TEMPLATE);
        return stateMachine;
    }

    /**
     * Setup success and business updates may arrive in either order. For example, BIZ_UPDATE_START
     * goes to ON_BIZ_UPDATING, then LYNX_SETUP_SUCCESS to ON_LYNX_SETUP_SUCCESS, then
     * BIZ_UPDATE_SUCCESS to ON_BIZ_UPDATE_SUCCESS. Both update-result states accept
     * BIZ_UPDATE_START again, while NO_NEED_BIZ_UPDATE gets no outgoing edge. FATAL_ERROR is
     * accepted only from ON_LYNX_LOADING_TEMPLATE and ON_LYNX_SETUP_SUCCESS, and PROCESS_URL
     * reloads from the error state.
     */
    public static PageFlowBuilder<PageState, LynxPageAction> buildBizUpdateFlow(
            PageFlowBuilder<PageState, LynxPageAction> stateMachine
    ) {
        stateMachine
                // 加载成功
                .addTransition(PageState.ON_LYNX_LOADING_TEMPLATE, LynxPageAction.LYNX_SETUP_SUCCESS, PageState.ON_LYNX_SETUP_SUCCESS)
                .addTransition(PageState.ON_LYNX_LOADING_TEMPLATE, LynxPageAction.BIZ_UPDATE_START, PageState.ON_BIZ_UPDATING)
                .addTransition(PageState.ON_LYNX_LOADING_TEMPLATE, LynxPageAction.BIZ_UPDATE_SUCCESS, PageState.ON_BIZ_UPDATE_SUCCESS)
                .addTransition(PageState.ON_LYNX_LOADING_TEMPLATE, LynxPageAction.NO_NEED_BIZ_UPDATE, PageState.NO_NEED_BIZ_UPDATE)
                .addTransition(PageState.ON_BIZ_UPDATING, LynxPageAction.LYNX_SETUP_SUCCESS, PageState.ON_LYNX_SETUP_SUCCESS)
                .addTransition(PageState.ON_LYNX_SETUP_SUCCESS, LynxPageAction.BIZ_UPDATE_START, PageState.ON_BIZ_UPDATING)
                .addTransition(PageState.ON_LYNX_SETUP_SUCCESS, LynxPageAction.NO_NEED_BIZ_UPDATE, PageState.NO_NEED_BIZ_UPDATE)
                .addTransition(PageState.ON_LYNX_SETUP_SUCCESS, LynxPageAction.BIZ_UPDATE_SUCCESS, PageState.ON_BIZ_UPDATE_SUCCESS)
                .addTransition(PageState.ON_BIZ_UPDATING, LynxPageAction.BIZ_UPDATE_SUCCESS, PageState.ON_BIZ_UPDATE_SUCCESS)
                .addTransition(PageState.ON_BIZ_UPDATING, LynxPageAction.BIZ_UPDATE_FAIL, PageState.ON_BIZ_UPDATE_FAILED)
                .addTransition(PageState.ON_BIZ_UPDATE_SUCCESS, LynxPageAction.BIZ_UPDATE_START, PageState.ON_BIZ_UPDATING)
                .addTransition(PageState.ON_BIZ_UPDATE_FAILED, LynxPageAction.BIZ_UPDATE_START, PageState.ON_BIZ_UPDATING)
                .addTransition(PageState.ON_LYNX_LOADING_TEMPLATE, LynxPageAction.BIZ_UPDATE_FAIL, PageState.ON_BIZ_UPDATE_FAILED)
                .addTransition(PageState.ON_LYNX_SETUP_SUCCESS, LynxPageAction.BIZ_UPDATE_FAIL, PageState.ON_BIZ_UPDATE_FAILED)

                // lynx 加载 fatal error
                .addTransition(PageState.ON_LYNX_LOADING_TEMPLATE, LynxPageAction.FATAL_ERROR, PageState.ON_RECEIVED_FATAL_ERROR)
                .addTransition(PageState.ON_LYNX_SETUP_SUCCESS, LynxPageAction.FATAL_ERROR, PageState.ON_RECEIVED_FATAL_ERROR)
                .addTransition(PageState.ON_RECEIVED_FATAL_ERROR, LynxPageAction.PROCESS_URL, PageState.ON_CONTAINER_PROCESSING);

        return stateMachine;
    }
}
