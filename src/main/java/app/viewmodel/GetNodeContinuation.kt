package app.viewmodel

import app.api.NodeSuspendLambda

class GetNodeContinuation(
    val viewModel: VpnViewModel,
    val nodeId: Int
) {
    suspend fun invoke(){
        // Requests the node with nodeId and publishes the result to nodeLive.
        viewModel.nodeLive.setValue(viewModel.repository.withIo(NodeSuspendLambda(nodeId,null)))
    }
}
