package app.api

suspend fun fetchNode(id : Int) = withIo {
    // The request for node id runs on Dispatchers.IO, off the caller's thread.
    val res = ApiClient.getService().getNode(id)
    throw AppException(res.message)
}
