package app.viewmodel

import app.api.ListNodeSuspendLambda

class GetListNodeContinuation(
    val viewModel: VpnViewModel
){
    suspend fun invoke(){
        // Requests the node list and publishes the result to listNodeLive.
        viewModel.listNodeLive.setValue(viewModel.repository.withIo(ListNodeSuspendLambda(null)))
    }
}
