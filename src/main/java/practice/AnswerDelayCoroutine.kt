/*
 * Waits 1.5 seconds after an answer is chosen, then requests the next word.
 */
package practice

import kotlinx.coroutines.delay

suspend fun onRespuestaEscogida(viewModel: PracticaViewModel) {
    delay(1500)
    viewModel.cogeNuevaPalabra()
}
