/*
 * Orders statistics rows by ascending id, as used when sorting the statistics list.
 */
package practice

import app.entity.EstadisticaEntity

class ValueComparator : Comparator<EstadisticaEntity> {
    override fun compare(
        o1: EstadisticaEntity,
        o2: EstadisticaEntity
    ) = o1.id.compareTo(o2.id)
}
