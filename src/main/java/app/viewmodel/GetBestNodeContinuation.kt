package app.viewmodel

import app.api.BestNodeSuspendLambda

class GetBestNodeContinuation(
    val viewModel: VpnViewModel
) {
    suspend fun invoke(){
        // Requests the best node and publishes the result to bestNodeLive.
        viewModel.bestNodeLive.setValue(viewModel.repository.withIo(BestNodeSuspendLambda(null)))
    }
}
