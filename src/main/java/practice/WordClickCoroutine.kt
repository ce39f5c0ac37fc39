/*
 * Suspending callable that looks up one word's entry and posts it to the list view model's
 * wordDetail; postValue allows this off the main thread.
 */
package practice

class WordClickCoroutine(
    private val viewModel: ListadoViewModel,
    private val word: String
) {
    suspend operator fun invoke() {
        viewModel.wordDetail.postValue(viewModel.database.vocabularioDao().getWordByText(word))
    }
}
