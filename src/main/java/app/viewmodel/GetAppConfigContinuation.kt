package app.viewmodel

import app.api.AppConfigBody
import app.api.AppConfigSuspendLambda

class GetAppConfigContinuation(
    val viewModel: VpnViewModel,
    val config: AppConfigBody
) {
    suspend fun invoke(){
        // setValue runs after withIo returns, back in the caller's context.
        viewModel.appConfigLive.setValue(viewModel.repository.withIo(AppConfigSuspendLambda(config,null)))
    }
}
