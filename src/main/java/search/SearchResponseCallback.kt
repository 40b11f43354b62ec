/*
 * Acts as a bindgen SearchCallback: run passes each response, with this callback, to the stored
 * executor, and buildResult turns a response and its request into an e9.b_2. The first constructor
 * stores every collaborator it is given. The second builds its own context and state objects
 * around this callback, calls O4.x5_2.b() and leaves engineInterface, requestTask and executor
 * null. Fields are typed Any and are cast back where they are used.
 */
package search

import android.os.Handler
import com.mapbox.search.internal.bindgen.ApiType
import com.mapbox.search.internal.bindgen.SearchCallback
import com.mapbox.search.internal.bindgen.SearchEngineInterface
import com.mapbox.search.internal.bindgen.SearchResponse
import java.util.concurrent.Executor

class SearchResponseCallback : SearchCallback {

    var initialized: Boolean = false
    val searchRequestTask: Any
    val searchRequestContext: Any
    val requestState: Any?
    val apiType: Any
    var resultFactory: Any? = null
    val searchResultFactory: Any
    var engineInterface: Any? = null
    var requestTask: Any? = null
    var executor: Any? = null

    constructor(
        apiType: ApiType,
        engineInterface: SearchEngineInterface?,
        requestTask: t9.j_2?,
        searchResultFactory: app.model.L_2,
        resultFactory: r9.a_2?,
        executor: Executor?,
        searchRequestTask: m9.b_2,
        searchRequestContext: app.model.H_2,
        requestState: l9.x_2?,
        initialized: Boolean
    ) {
        this.apiType = apiType
        this.engineInterface = engineInterface
        this.requestTask = requestTask
        this.searchResultFactory = searchResultFactory
        this.resultFactory = resultFactory
        this.executor = executor
        this.searchRequestTask = searchRequestTask
        this.searchRequestContext = searchRequestContext
        this.requestState = requestState
        this.initialized = initialized
    }

    constructor(searchEngineFactory: Z7.f_2, resultFactory: Y7.k_2, mainHandler: Handler) {
        initialized = false
        searchRequestTask = Any()
        searchRequestContext = H5.l_2(1, this)
        requestState = H3.e_2(27, this)
        O4.x5_2.b()
        // The engine factory and the handler are kept in the apiType and searchResultFactory
        // fields.
        apiType = searchEngineFactory
        this.resultFactory = resultFactory
        searchResultFactory = mainHandler
    }

    /**
     * When requestState is null or its h() is an app.model.B_2, the mapped response comes with
     * true. When h() is an l9.z_2, the mapped response comes with false, and any other h() gives
     * null and false.
     */
    fun buildResult(response: SearchResponse, request: e9.a_2): e9.b_2 {
        val mappedResponse = O4.n4_2.e(response)
        val searchResult = requestState as l9.x_2?
        return if (searchResult != null && searchResult.h() !is app.model.B_2) {
            if (searchResult.h() is l9.z_2) {
                e9.b_2(request, mappedResponse, false)
            } else {
                e9.b_2(request, null, false)
            }
        } else {
            e9.b_2(request, mappedResponse, true)
        }
    }

    /**
     * The executor decides which thread runs the O6.o_2 task.
     */
    override fun run(response: SearchResponse) {
        val task = O6.o_2(23, this, response)
        (executor as Executor).execute(task)
    }

}
