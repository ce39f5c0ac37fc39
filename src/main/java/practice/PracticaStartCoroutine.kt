/*
 * Suspending callable that makes the given PracticaViewModel build its options.
 */
package practice

class PracticaStartCoroutine(
    private val viewModel: PracticaViewModel
) {
    suspend operator fun invoke() {
        viewModel.buildOptions()
    }
}
