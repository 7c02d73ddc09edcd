/*
 * Hosts a hybrid page container inside a Fragment, using either a BridgeContext (sparkView) or a
 * HybridContainer (hybridView), as picked by the schemaParam LJJIFFI flag. setupSpark, called from
 * onCreateView, takes a SparkContext from SparkContextRegistry by the container id argument. It
 * tries a preloaded view, then the reuse cache, and only then builds a new view, before sending
 * create callbacks to a lifecycle object and a holder chain. onCreateView then places the
 * container view, either bare or inside header, content and footer slots. onDestroy parks the
 * HybridContainer in ReuseCache or releases it, sends destroy callbacks and clears every reference
 * once.
 */
package app.feed

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import com.bytedance.lynx.hybrid.settings.HybridSettings
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam
import com.zhiliaoapp.musically.tg.R
import org.json.JSONObject

/**
 * Open so it can be subclassed; onUpdate and refresh are final, so callers of
 * ContainerPageUpdateCallbacks always get this removal and resume behaviour.
 */
open class SparkFragment() : Fragment(), ContainerPageUpdateCallbacks {

    /**
     * The BridgeContext path, used when LJJIFFI is not true; it comes from the preload or reuse
     * cache or from createNewSparkView, and onDestroy nulls it.
     */
    @JvmField var sparkView: BridgeContext? = null

    /**
     * Set on the LJJIFFI path, from a cache or SparkLauncher.openSchema; getHybridView prefers it
     * over sparkView's own hybridView.
     */
    @JvmField var hybridView: HybridContainer? = null

    /**
     * Filled in setupSpark from the looked-up context; a null schemaParam or flag counts as false
     * in every LJJIFFI check, which sends the code down the sparkView path.
     */
    @JvmField var schemaParam: SparkSchemaParam? = null

    /**
     * The view onCreateView returns: either the bare container view or the provider's inflated
     * layout. It stays null when the fragment has no context.
     */
    private var rootView: View? = null
    private var headerView: View? = null
    private var footerView: View? = null

    /**
     * Assigned in setupSpark only while still null, so the first context seen stays;
     * releaseSparkContext and onDestroy use it as the registry key before falling back to the
     * argument id.
     */
    private var sparkContext: SparkContext? = null

    /**
     * Looked up from the context in setupSpark; it gets onCreate, then onCreateWith, and later
     * onDestroyWith in onDestroy.
     */
    private var sparkLifecycle: SparkActivityWithCallbacks? = null

    private var isReady: Boolean = false

    /**
     * Head of a holder chain that is walked through LynxTerminalClient targets for each create and
     * destroy callback.
     */
    private var listenerChain: SelfTypedHolder? = null

    /**
     * Last orientation seen; it stays 0 until createNewSparkView reads it on the LJJIFFI path, and
     * onConfigurationChanged compares new configurations against it.
     */
    private var orientation: Int = 0

    /**
     * These are looked up from the current rootView on each access, so they give null before
     * rootView is assigned in onCreateView and follow any later rootView change.
     */
    private val topContainer: ViewGroup? get() = rootView?.findViewById<ViewGroup>(R.id.spark_top_container)
    private val bottomContainer: ViewGroup? get() = rootView?.findViewById<ViewGroup>(R.id.spark_bottom_container)
    private val contentContainer: ViewGroup? get() = rootView?.findViewById<ViewGroup>(R.id.spark_content_container)

    /**
     * Makes releaseSparkContext act only once.
     */
    private var isReleased: Boolean = false
    /**
     * True when the view came from the preload or reuse cache; then the initial resume is skipped
     * unless LJJLLL is true.
     */
    private var isPreloaded: Boolean = false
    private var viewFactory: ViewContainerProvider? = null
    /**
     * Makes the teardown in onDestroy run at most once.
     */
    private var isDestroyed: Boolean = false
    /**
     * Passed to closeSession and sparkView.onDestroy; releaseSparkContext sets it, and so does a
     * finishing host Activity.
     */
    private var isFinishing: Boolean = false
    /**
     * True when LD() on the context gives null or there is no context; only then do onResume and
     * onPause forward to the container.
     */
    private var isSparkOwner: Boolean = false

    /**
     * Runs on every construction, before any lifecycle callback.
     */
    init {
        SparkRegistry.initialize()
    }

    /**
     * Called from setupSpark only when neither cache gave a view. On the LJJIFFI path it builds a
     * ResourceSession and launches through SparkLauncher.openSchema. Otherwise it wraps the
     * context in a BridgeContext and binds the local context when one exists.
     */
    private fun createNewSparkView(window: Context, localSparkContext: SparkContext?) {
        PopupLogger.log(TAG, "Create a new SparkView", localSparkContext)
        if (schemaParam?.LJJIFFI == true) {
            // runCatching keeps a detached fragment, whose resources access throws, from failing
            // here; orientation then stays 0.
            orientation = runCatching { resources.configuration.orientation }.getOrDefault(0)
        }
        // onDestroy parks a HybridContainer in ReuseCache only when its view's context is a
        // MutableContextWrapper, so LJJI decides whether this view can be reused later.
        val context = if (schemaParam?.LJJI == true) {
            MutableContextWrapper(window)
        } else {
            window
        }

        if (schemaParam?.LJJIFFI == true) {
            // With no local context, a fresh SparkContext and PerfConfig are made, so the trace,
            // metrics and session below still have a target.
            val baseContext = localSparkContext ?: SparkContext()
            val caller = localSparkContext?.LIIL ?: PerfConfig()

            SparkTraceUtils.begin(baseContext.LD, "spark")

            val schema = baseContext.LIIILL
            val start = System.currentTimeMillis()

            Metrics.report(baseContext.LD, "container_name", "Spark")
            Metrics.report(baseContext.LD, "schema", baseContext.LIIILL)
            Metrics.report(baseContext.LD, "click_time", start)
            Metrics.report(baseContext.LD, "container_version", "1.6.3.7-alpha.21-arch")

            // initDataStart and initDataEnd bracket SchemaResolver.resolve, so their gap on the
            // load record is the schema resolution time.
            val startContainerInitTiming = LoadRecordProvider.getRecord(baseContext)
            val initDataStart = System.currentTimeMillis()
            startContainerInitTiming.initDataStart = initDataStart
            Metrics.report(baseContext.LD, "prepare_init_data_start", initDataStart)

            val param: HybridSchemaParam? = SchemaResolver.resolve(schema, baseContext.L, baseContext.LBL, baseContext.LD)

            val initDataEnd = System.currentTimeMillis()
            Metrics.report(baseContext.LD, "prepare_init_data_end", initDataEnd)
            startContainerInitTiming.initDataEnd = initDataEnd

            val schemaModel = Uri.parse(schema)
            // The session is created with preCache on and carries the resolved param. It is then
            // stored on baseContext with the schema and caller before launch, so openSchema sees
            // them.
            val st: HybridSession = ResourceSession(schemaModel, baseContext)
            st.preCache = true
            st.schemaParam = param
            baseContext.LIIILL = schema
            baseContext.LIIL = caller
            baseContext.LFFL = st
            // When resolve gives null, a default HybridSchemaParam of kind LYNX is launched
            // instead.
            val launchParam = baseContext.LFFL?.schemaParam ?: HybridSchemaParam(HybridContainerKind.LYNX)
            hybridView =
                SparkLauncher.openSchema(launchParam, baseContext, context)
            // Returning here leaves sparkView unset, so only hybridView is filled on this path.
            return
        }
        sparkView = BridgeContext(context)
        if (localSparkContext != null) {
            sparkView?.bind(localSparkContext)
        }
    }

    /**
     * Reads screenWidth and screenHeight from the container props and writes them back, with any
     * missing or non-Int value becoming 0. For example, width 1080 with a missing height writes
     * 1080 and 0. It does nothing when there is no container or no props.
     */
    private fun updateScreenSize() {
        getHybridView()?.let {
            it.getProps()?.let { properties ->
                val width = properties["screenWidth"] as? Int ?: 0
                val height = properties["screenHeight"] as? Int ?: 0
                it.setProps(
                    mutableMapOf(
                        "screenWidth" to width,
                        "screenHeight" to height
                    )
                )
            }
        }
    }

    /**
     * Called from onResume for owners only; the LJJIFFI path uses only the hybridView field, while
     * the other path reaches sparkView's hybridView through getHybridView.
     */
    fun resumeSpark() {
        if (schemaParam?.LJJIFFI == true) {
            hybridView?.onAppear()
        } else {
            getHybridView()?.onAppear()
        }
    }

    /**
     * Mirror of resumeSpark, called from onPause for owners only.
     */
    fun pauseSpark() {
        if (schemaParam?.LJJIFFI == true) {
            hybridView?.onHostPause()
        } else {
            getHybridView()?.onHostPause()
        }
    }

    /**
     * Removes this fragment with commitAllowingStateLoss, so it still commits after state is
     * saved. runCatching swallows any failure, and a null fragmentManager makes this a no-op.
     */
    final override fun onUpdate() {
        runCatching {
            fragmentManager?.let {
                val ft: FragmentTransaction = it.beginTransaction()
                ft.remove(this)
                ft.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Resumes the container through the same flag split used in the initial resume.
     */
    final override fun refresh() {
        PopupLogger.log(TAG, "refresh", sparkContext)
        if (schemaParam?.LJJIFFI == true) {
            hybridView?.onHostResume()
        } else {
            sparkView?.onResume()
        }
    }

    /**
     * The id comes from the context and falls back to the argument id. isFinishing is set so that
     * a later onDestroy passes true to closeSession or sparkView.onDestroy.
     */
    fun releaseSparkContext() {
        if (isReleased) {
            return
        }
        isReleased = true
        isFinishing = true
        val id = sparkContext?.LD ?: arguments?.getString(KEY_CONTAINER_ID)
        SparkContextRegistry.remove(id)
    }

    /**
     * Prefers the hybridView field and falls back to sparkView's hybridView; it gives null when
     * neither exists.
     */
    fun getHybridView(): HybridContainer? {
        hybridView?.let {
            return it
        }
        sparkView?.hybridView?.let {
            return it
        }
        return null
    }

    /**
     * Acts only on the LJJIFFI path when the orientation really changed. The new value is always
     * recorded, but an undefined orientation sends no event. With props 1080 by 2340, the event
     * carries screenWidth 2340 and screenHeight 1080, keyed by the context's LD, read from the
     * hybridView field.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        if (schemaParam?.LJJIFFI == true && configuration.orientation != orientation) {
            orientation = configuration.orientation
            if (orientation != Configuration.ORIENTATION_UNDEFINED) {
                hybridView?.let {
                    it.getProps()?.let { properties ->
                        val width = properties["screenWidth"] as? Int ?: 0
                        val height = properties["screenHeight"] as? Int ?: 0
                        // 方向变化后宽高互换
                        sparkContext?.LD?.let { it1 ->
                            SparkEventCenter.getInstance().sendEvent(it1, mutableMapOf(
                                "screenWidth" to height,
                                "screenHeight" to width
                            ))
                        }
                    }
                }
            }
        }
    }

    /**
     * Steps run in order: setupSpark picks or builds the view, the layout is chosen, and then,
     * only when optimizeLoadTiming is on, the initial resume runs here instead of in
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This reads the fragment's existing context; setupSpark recomputes it from the looked-up
        // context unless a view already exists.
        isSparkOwner = sparkContext?.LD() == null
        val ctx = getContext()
        if (ctx != null) {
            val localSparkContext = SparkContextRegistry.get(
                arguments?.getString(KEY_CONTAINER_ID)
            )
            // setupSpark returns early when a view already exists, so a recreated view hierarchy
            // keeps the same container.
            setupSpark(this, ctx, localSparkContext)

            if (isSparkOwner) {
                // Closes the trace that setupSpark opened for owners.
                SparkTraceUtils.end(localSparkContext?.LD, "spark.create_spark")
            }

            // Three cases: a ViewContainerProvider is used as given; with only a ViewPairProvider,
            // DefaultViewFactory lays out the pair; with neither, the bare container view becomes
            // rootView.
            viewFactory = localSparkContext?.L(ViewContainerProvider::class.java)
            var provider = viewFactory
            val pageFactory = localSparkContext?.L(ViewPairProvider::class.java)
            pageFactory?.let {
                headerView = it.getFirstView()
                footerView = it.getSecondView()
            }
            var view: View? = null
            if (provider == null) {
                if (pageFactory != null) {
                    provider = DefaultViewFactory()
                } else {
                    // 没有自定义页面时直接使用容器视图
                    if (schemaParam?.LJJIFFI == true) {
                        view = hybridView?.getContainerView()
                    } else {
                        view = sparkView
                    }
                    rootView = view
                }
            }
            viewFactory = provider
            if (provider != null) {
                val config = localSparkContext?.L(-1)
                val property = config?.LILZZ
                if (property != null && property.isBlank()) {

                }
                // The top, bottom and content slots are found by id in this inflated layout, so
                // they are null when the layout lacks those ids.
                rootView = provider.inflate(inflater, container)
                contentContainer?.let {
                    // The container view may still sit in an earlier parent, such as a previous
                    // layout or a reused view; Android's addView throws when a child already has a
                    // parent, so it is detached first.
                    it.removeAllViews()
                    if (schemaParam?.LJJIFFI == true) {
                        val content = hybridView?.getContainerView()
                        content?.let { child ->
                            val parent = child.parent
                            if (parent != null && parent is ViewGroup) {
                                parent.removeView(content)
                            }
                        }
                        it.addView(content)
                    } else {
                        sparkView?.let { child ->
                            val parent = child.parent
                            if (parent != null && parent is ViewGroup) {
                                parent.removeView(sparkView)
                            }
                        }
                        it.addView(sparkView)
                    }
                }
                // Each slot is cleared before adding, so repeated onCreateView calls never stack a
                // second header or footer.
                topContainer?.removeAllViews()
                headerView?.let { tab ->
                    SparkViewUtils.detachFromParent(tab)
                    topContainer?.addView(tab)
                }
                bottomContainer?.removeAllViews()
                footerView?.let { toolBar ->
                    SparkViewUtils.detachFromParent(toolBar)
                    bottomContainer?.addView(toolBar)
                }
            }
        }

        // The initial resume needs a context whose LCCII is true; a preloaded view is resumed only
        // when LJJLLL is true.
        if (optimizeLoadTiming) {
            updateScreenSize()
            if (!isReady) {
                if (sparkContext != null && sparkContext?.LCCII == true) {
                    if (!isPreloaded || schemaParam?.LJJLLL == true) {
                        if (schemaParam?.LJJIFFI == true) {
                            hybridView?.onHostResume()
                        } else {
                            sparkView?.onResume()
                        }
                    }
                }
            }
        }
        return rootView
    }

    /**
     * Only the first call does the teardown; the registry release above that guard can run on
     * later calls too but acts only once.
     */
    override fun onDestroy() {
        super.onDestroy()

        // With the memory flag on, the registry entry is dropped unless LD() is a SparkActivity or
        // PopupHost.
        if (optimizeMemoryLeak) {
            if (sparkContext?.LD() !is SparkActivity && sparkContext?.LD() !is PopupHost) {
                releaseSparkContext()
            }
        }

        // A host that is not an Activity counts as not finishing, and an earlier true value is
        // kept.
        isFinishing = isFinishing || sparkContext?.LD()?.let {
            (it as? Activity)?.isFinishing == true
        } ?: false
        if (!isDestroyed) {
            // The session is closed only when neither view exists; otherwise the view's own
            // release or onDestroy below handles teardown.
            val key = sparkContext?.LD ?: arguments?.getString(KEY_CONTAINER_ID)
            key?.let {
                EntryRegistry.removeEntry(it)
                if (sparkView == null && hybridView == null) {
                    SparkRuntimeContext.companion.getSparkContext().closeSession(it, isFinishing)
                }
            }
            // Reuse needs four things: an LJJ key, a container view context that is a
            // MutableContextWrapper, a PreloadableView, and a successful ReuseCache.put. Any miss
            // falls through to release(true).
            if (schemaParam?.LJJIFFI == true) {
                // 成功放入复用缓存时只摘下视图，不释放
                var reused = false
                val cacheKey = schemaParam?.LJJ
                if (cacheKey != null) {
                    val contextView = hybridView?.getContainerView()?.context
                    if (contextView is MutableContextWrapper) {
                        val url = sparkContext?.LIIILL ?: ""
                        // The local copy lets Kotlin smart-cast, which it cannot do on a mutable
                        // property.
                        val hybridView = hybridView
                        if (hybridView is PreloadableView<*, *>) {
                            if (ReuseCache.put(url, cacheKey, hybridView)) {
                                val view = this.hybridView?.getContainerView()
                                if (view != null) {
                                    val parent = view.parent
                                    if (parent != null && parent is ViewGroup) {
                                        parent.removeView(this.hybridView?.getContainerView())
                                    }
                                }
                                reused = true
                            }
                        }
                    }
                }
                if (!reused) {
                    hybridView?.release(true)
                }
            } else {
                // The BridgeContext path gets the finishing state computed above.
                sparkView?.onDestroy(isFinishing)
            }

            // Destroy callbacks run on the same objects as the create callbacks, in the same
            // order: the lifecycle object first, then the holder chain.
            sparkLifecycle?.onDestroyWith(sparkContext)
            listenerChain?.let { holder ->
                var cursor: SelfTypedHolder? = holder
                // The walk moves on only while the current holder is a LynxTerminalClient whose
                // target is another SelfTypedHolder. For client A targeting plain holder B, both
                // are called and the walk stops after B.
                while (cursor != null) {
                    cursor.onDestroyWith(sparkContext)
                    if (cursor !is LynxTerminalClient) {
                        break
                    }
                    val next = cursor.target
                    if (next is SelfTypedHolder) {
                        cursor = next
                    } else {
                        break
                    }
                }
            }
            // All references are cleared, so this fragment no longer holds the container or
            // context after destruction.
            sparkLifecycle = null
            listenerChain = null
            viewFactory = null
            sparkContext = null
            sparkView = null
            hybridView = null
            isDestroyed = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        if (isSparkOwner) {
            pauseSpark()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isSparkOwner) {
            resumeSpark()
        }
    }


    /**
     * Runs the initial resume only when optimizeLoadTiming is off, so exactly one of onCreateView
     * and onViewCreated does it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!optimizeLoadTiming) {
            updateScreenSize()

            if (!isReady) {
                if (sparkContext != null && sparkContext?.LCCII == true) {
                    if (!isPreloaded || schemaParam?.LJJLLL == true) {
                        if (schemaParam?.LJJIFFI == true) {
                            hybridView?.onHostResume()
                        } else {
                            sparkView?.onResume()
                        }
                    }
                }
            }
        }
    }

    companion object {

        private const val TAG = "SparkFragment"

        private const val KEY_CONTAINER_ID = "SparkContextContainerId"

        /**
         * Read once at class load; a thrown exception or a null config leaves it true.
         */
        @JvmField
        val optimizeMemoryLeak: Boolean = runCatching {
            HybridSettings.getConfig("optimize_spark_fragment_memory_leak")?.getBoolean("enable")
        }.getOrNull() ?: true

        /**
         * Read once at class load; a thrown exception or a null config leaves it false.
         */
        @JvmField
        val optimizeLoadTiming: Boolean = runCatching {
            HybridSettings.getConfig("optimize_spark_fragment_load_timing")?.getBoolean("enable")
        }.getOrNull() ?: false

        /**
         * Static so it runs against the given fragment; onCreateView calls it with the fragment's
         * context and the registry lookup.
         */
        @JvmStatic
        fun setupSpark(
            fragment: SparkFragment,
            ctx: Context,
            localSparkContext: SparkContext?
        ) {
            fragment.let { fragment ->
                if (fragment.sparkView != null || fragment.hybridView != null) {
                    return@let
                }

                localSparkContext?.let {
                    if (fragment.sparkContext == null) {
                        fragment.sparkContext = localSparkContext
                    }
                }

                fragment.isSparkOwner = localSparkContext?.LD() == null

                // Only owners prepare, start the create trace and register the fragment with the
                // session and SparkRegistry.
                if (fragment.isSparkOwner) {
                    SparkViewUtils.prepare(localSparkContext)
                    SparkTraceUtils.begin(localSparkContext?.LD, "spark.create_spark")
                    localSparkContext?.let { session ->
                        session.L(fragment)
                        SparkRegistry.register(session, ctx, -1)
                    }
                }

                // Owners read schemaParam with argument 3, and others with -1.
                fragment.schemaParam = localSparkContext?.L(if (fragment.isSparkOwner) 3 else -1)

                PopupLogger.log(TAG, "onCreateView", localSparkContext)

                var isPreloadData = false
                var isReuseData = false

                val url = SparkViewUtils.resolveUrl(localSparkContext, fragment.schemaParam)
                val contextId = localSparkContext?.LIIILL.orEmpty()
                if (url != null) {
                    val cachedView = PreloadCache.get(ctx, contextId, url, localSparkContext)
                    val preloadConfig = PreloadCache.getEntry(url)
                    // Validation happens only when the preload entry's state is 1 and reporting is
                    // enabled; otherwise any cached view is accepted.
                    if (cachedView != null) {
                        // 预加载失败的视图不再使用
                        val checkResult = if (preloadConfig?.getState() == 1 && (preloadConfig as ViewPreloadEntry).reportEnabled) {
                            (cachedView as BridgeContext).status != LoadStatus.FAIL
                        } else {
                            true
                        }
                        if (checkResult) {
                            PopupLogger.log(TAG, "Find matched preload view", localSparkContext)
                            // ViewStateChecker on the attached view decides which of isReuseData
                            // and isPreloadData is set; exactly one of them is set on a hit.
                            if (fragment.schemaParam?.LJJIFFI == true) {
                                fragment.hybridView = cachedView as? HybridContainer
                                val reusable = fragment.hybridView as? ReusableView
                                reusable?.attach(localSparkContext)
                                if (ViewStateChecker.check(reusable?.status)) {
                                    isReuseData = true
                                } else {
                                    isPreloadData = true
                                }
                            } else {
                                fragment.sparkView = cachedView as? BridgeContext
                                fragment.sparkView?.bind(fragment.schemaParam, localSparkContext)
                                if (ViewStateChecker.check(
                                        fragment.sparkView?.lifecycleStatus
                                    )
                                ) {
                                    isReuseData = true
                                } else {
                                    isPreloadData = true
                                }
                            }
                            fragment.isPreloaded = true
                        }
                    }
                }
                // Falls back to the reuse cache when the preload path gave no sparkView or
                // hybridView. A hit always counts as reused.
                if (fragment.sparkView == null && fragment.hybridView == null) {
                    // The reuse lookup uses its own resolved URL but the same context id as the
                    // preload lookup.
                    val reuseUrl = SparkViewUtils.resolveReuseUrl(localSparkContext, fragment.schemaParam)
                    if (reuseUrl != null) {
                        val cachedView = ReuseCache.get(ctx, contextId, reuseUrl)
                        if (cachedView != null) {
                            PopupLogger.log(TAG, "Find matched reuse view", localSparkContext)
                            if (fragment.schemaParam?.LJJIFFI == true) {
                                fragment.hybridView = cachedView as? HybridContainer
                                (fragment.hybridView as? ReusableView)?.attach(localSparkContext)
                            } else {
                                fragment.sparkView = cachedView as? BridgeContext
                                fragment.sparkView?.bind(fragment.schemaParam, localSparkContext)
                            }
                            fragment.isPreloaded = true
                            isReuseData = true
                        }
                    }
                }

                // A view from either cache is registered with SparkServiceLocator: the
                // BridgeContext itself, or the HybridContainer's container view. A new view is not
                // registered.
                if (fragment.sparkView == null && fragment.hybridView == null) {
                    fragment.createNewSparkView(ctx, localSparkContext)
                } else {
                    fragment.sparkView?.let { view ->
                        localSparkContext?.L(SparkServiceLocator::class.java)?.register(view)
                    }
                    fragment.hybridView?.let { view ->
                        localSparkContext?.L(SparkServiceLocator::class.java)
                            ?.register(view.getContainerView())
                    }
                }

                // The status comes from StatefulHybridView when possible, otherwise from
                // sparkView's lifecycleStatus, and is 0 with neither.
                val hybrid = fragment.hybridView
                val status = if (hybrid is StatefulHybridView) {
                    ValueHolder(hybrid.value)
                } else {
                    ValueHolder(fragment.sparkView?.lifecycleStatus ?: 0)
                }

                fragment.sparkLifecycle = localSparkContext?.L(
                    SparkActivityWithCallbacks::class.java
                )
                fragment.listenerChain = localSparkContext?.L(
                    SelfTypedHolder::class.java
                )

                // onCreate goes to this context's callbacks first, then to those of sparkView's
                // own context when that differs; onCreateWith then follows the same order.
                fragment.sparkLifecycle?.onCreate(localSparkContext)
                fragment.listenerChain?.let { holder ->
                    // 沿链逐个分发
                    var cursor: SelfTypedHolder? = holder
                    while (cursor != null) {
                        cursor.onCreate(localSparkContext)
                        if (cursor !is LynxTerminalClient) {
                            break
                        }
                        val next = cursor.target
                        if (next is SelfTypedHolder) {
                            cursor = next
                        } else {
                            break
                        }
                    }
                }

                // A cached sparkView may be bound to a different context, so its callbacks get
                // onCreate too; with no sparkView, the lookups are null and nothing runs.
                if (localSparkContext != fragment.sparkView?.sparkContext) {
                    val lifecycle = fragment.sparkView?.sparkContext?.L(SparkActivityWithCallbacks::class.java)
                    val listenerChain = fragment.sparkView?.sparkContext?.L(SelfTypedHolder::class.java)
                    lifecycle?.onCreate(fragment.sparkView?.sparkContext)
                    listenerChain?.let { holder ->
                        var cursor: SelfTypedHolder? = holder
                        while (cursor != null) {
                            cursor!!.onCreate(fragment.sparkView?.sparkContext)
                            if (cursor !is LynxTerminalClient) {
                                break
                            }
                            val next = (cursor as LynxTerminalClient).target
                            if (next is SelfTypedHolder) {
                                cursor = next
                            } else {
                                break
                            }
                        }
                    }
                }

                // The status computed above is passed to every onCreateWith call.
                fragment.sparkLifecycle?.onCreateWith(localSparkContext, status)
                fragment.listenerChain?.let { holder ->
                    var cursor: SelfTypedHolder? = holder
                    while (cursor != null) {
                        cursor!!.onCreateWith(localSparkContext, status)
                        if (cursor !is LynxTerminalClient) {
                            break
                        }
                        val next = (cursor as LynxTerminalClient).target
                        if (next is SelfTypedHolder) {
                            cursor = next
                        } else {
                            break
                        }
                    }
                }

                // Same as the onCreate block above, now with onCreateWith and the status.
                if (localSparkContext != fragment.sparkView?.sparkContext) {
                    val lifecycle = fragment.sparkView?.sparkContext?.L(SparkActivityWithCallbacks::class.java)
                    val listenerChain = fragment.sparkView?.sparkContext?.L(SelfTypedHolder::class.java)
                    lifecycle?.onCreateWith(fragment.sparkView?.sparkContext, status)
                    listenerChain?.let { holder ->
                        var cursor: SelfTypedHolder? = holder
                        while (cursor != null) {
                            cursor!!.onCreateWith(fragment.sparkView?.sparkContext, status)
                            if (cursor !is LynxTerminalClient) {
                                break
                            }
                            val next = (cursor as LynxTerminalClient).target
                            if (next is SelfTypedHolder) {
                                cursor = next
                            } else {
                                break
                            }
                        }
                    }
                }

                // A validated preload hit whose state check fails sends isPreload 1 and isReUse 0,
                // a reuse-cache hit sends 0 and 1, and a new view sends 0 and 0.
                fragment.getHybridView()?.sendEvent("sparkViewMounted",
                    JSONObject().apply {
                        put("isPreload", if (isPreloadData) "1" else "0")
                        put("isReUse", if (isReuseData) "1" else "0")
                    })

                // Only owners report the container_init_end time, keyed by the context's LD or an
                // empty id.
                if (fragment.isSparkOwner) {
                    val now = System.currentTimeMillis()
                    val containerId = localSparkContext?.LD ?: ""
                    Metrics.report(containerId, "container_init_end", now)

                    if (localSparkContext?.L(SparkViewMonitor::class.java) != null) {
                        return@let
                    }
                }
            }
        }
    }
}
