/*
 * Fetches the app config on IO, returning data or throwing AppException.
 */
package app.api

suspend fun fetchAppConfig(req : AppConfigBody) = withIo {
    val res = ApiClient.getService().getAppConfig(req)
    if (res.code == ApiResponse.SUCCESS) res.data else throw AppException(res.message)
}
