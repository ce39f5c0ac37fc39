/*
 * Inserts the view model's accumulated session statistics through the stats DAO.
 */
package practice

suspend fun guardaEstadisticasSesion(viewModel: PracticaViewModel) {
    viewModel.database.statsDao().insertEstadistica(viewModel.sessionStats)
}
