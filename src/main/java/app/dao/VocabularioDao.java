package app.dao;

import java.util.List;

import h1.VocabularioEntity;

public interface VocabularioDao {
    /**
     * Unlike the other methods, this one is blocking and not suspending.
     */
    List<Integer> getAllIds();

    /**
     * Returns ids of the given tipo, leaving out excludeId; a null tipo matches no rows, because
     * SQL "= NULL" is never true.
     */
    Object getIdsByTypeExcludingId(String tipo, int excludeId, e3.d_2<? super List<Integer>> continuation);

    Object getWordById(int id, e3.d_2<? super VocabularioEntity> continuation);

    /**
     * Matches palabra exactly and resolves to null when there is no match.
     */
    Object getWordByText(String palabra, e3.d_2<? super VocabularioEntity> continuation);

    Object getAllWords(e3.d_2<? super List<String>> continuation);

    Object getWordDetailsById(int id, e3.d_2<? super VocabularioEntity> continuation);
}
