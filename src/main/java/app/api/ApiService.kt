package app.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The app's backend. Every answer is an [ApiResponse]; node 0 asks the server for its best node.
 */
interface ApiService {
    @GET("api/node/{id}")
    suspend fun getNode(@Path("id") id: Int): ApiResponse<BestNode>

    @GET("api/nodes")
    suspend fun getNodeList(): ApiResponse<MutableList<ListNode>>

    @POST("api/config")
    suspend fun getAppConfig(@Body body: AppConfigBody): ApiResponse<Map<String, String>>

    @POST("api/feedback")
    suspend fun submitFeedback(@Body body: SubmitBody): ApiResponse<Any>
}

/** A response with a code, a message and the data; [SUCCESS] is the one code that carries data. */
class ApiResponse<T>(val code: Int, val message: String?, val data: T?) {
    companion object {
        const val SUCCESS = 200
    }
}

/** A failure on its way to BaseViewModel.uiState, with the text to show. */
class AppException(message: String?) : Exception(message)

/** Asks for the app's config, which holds the my_pref ad switches. */
class AppConfigBody(val packageName: String)

/** One feedback message. */
class SubmitBody(val detail: String, val email: String)
