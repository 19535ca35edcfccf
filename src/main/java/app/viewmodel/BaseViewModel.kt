/*
 * Base ViewModel whose launch runs a suspend block in viewModelScope, catches anything it throws,
 * maps the throwable to an AppException with a short message and posts it to uiState on the main
 * thread. Subclasses can then report every failure through one event stream.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AppException
import retrofit2.HttpException
import app.util.LiveEvent
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

open class BaseViewModel : ViewModel() {
    @JvmField
    val uiState = LiveEvent<AppException>()
    /**
     * 在主线程中执行一个协程
     * @param block 操作
     */
    fun <T> launch(block: suspend () -> T) {
        viewModelScope.launch {
            runCatching {
                block()
            }.onFailure {
                // An HttpException with code 404 becomes "http code 404"; an AppException passes
                // through unchanged. Coroutine cancellation also reaches this branch, because
                // runCatching catches it and the kotlinx CancellationException is this JVM type.
                val appException = when (it) {
                    is UnknownHostException -> AppException("网络异常")
                    is JSONException -> AppException("数据异常")
                    is SocketTimeoutException -> AppException("连接超时")
                    is ConnectException -> AppException("连接错误")
                    is HttpException -> AppException("http code ${it.code()}")
                    is CancellationException -> AppException("强行结束")
                    is AppException -> it
                    else -> AppException("未知错误")
                }
                // setValue has to run on the main thread, so the post is moved to
                // Dispatchers.Main.
                withContext(Dispatchers.Main) {
                    it.run { uiState.setValue(appException) }
                }
            }
        }
    }
}
