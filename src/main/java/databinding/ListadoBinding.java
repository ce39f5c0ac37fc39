/*
 * Holds the word list screen's views exactly as they are passed to the constructor. These are the
 * root layout, a run of letter buttons from btnA to btnZ with an extra btnGN between btnG and
 * btnH, two guidelines and the RecyclerView of words. Nothing is looked up or checked here, so a
 * null argument is stored as null.
 */
package databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of activity_listado, built by ListadoActivity; the buttons are in layout order.
 */
public final class ListadoBinding {
    public final ConstraintLayout rootView;
    public final Button btnA;
    public final Button btnB;
    public final Button btnC;
    public final Button btnD;
    public final Button btnE;
    public final Button btnF;
    public final Button btnG;
    public final Button btnGN;
    public final Button btnH;
    public final Button btnI;
    public final Button btnJ;
    public final Button btnK;
    public final Button btnL;
    public final Button btnM;
    public final Button btnN;
    public final Button btnO;
    public final Button btnP;
    public final Button btnQ;
    public final Button btnR;
    public final Button btnS;
    public final Button btnT;
    public final Button btnU;
    public final Button btnV;
    public final Button btnW;
    public final Button btnX;
    public final Button btnY;
    public final Button btnZ;
    /**
     * Guidelines are invisible anchors that other views in the ConstraintLayout are constrained
     * to; they are kept here only as references.
     */
    public final Guideline guideline;
    public final Guideline guideline2;
    /**
     * The RecyclerView that WordListObserver fills with a new WordListAdapter each time the
     * observed word list changes.
     */
    public final RecyclerView rcvListadoPalabras;

    /**
     * All the button parameters share one type and are taken by position. Swapping two of them in
     * a call still compiles and binds a letter field to the wrong view, so arguments must follow
     * the field order.
     */
    public ListadoBinding(ConstraintLayout rootView, Button btnA, Button btnB, Button btnC, Button btnD, Button btnE, Button btnF, Button btnG, Button btnGN, Button btnH, Button btnI, Button btnJ, Button btnK, Button btnL, Button btnM, Button btnN, Button btnO, Button btnP, Button btnQ, Button btnR, Button btnS, Button btnT, Button btnU, Button btnV, Button btnW, Button btnX, Button btnY, Button btnZ, Guideline guideline, Guideline guideline2, RecyclerView rcvListadoPalabras) {
        this.rootView = rootView;
        this.btnA = btnA;
        this.btnB = btnB;
        this.btnC = btnC;
        this.btnD = btnD;
        this.btnE = btnE;
        this.btnF = btnF;
        this.btnG = btnG;
        this.btnGN = btnGN;
        this.btnH = btnH;
        this.btnI = btnI;
        this.btnJ = btnJ;
        this.btnK = btnK;
        this.btnL = btnL;
        this.btnM = btnM;
        this.btnN = btnN;
        this.btnO = btnO;
        this.btnP = btnP;
        this.btnQ = btnQ;
        this.btnR = btnR;
        this.btnS = btnS;
        this.btnT = btnT;
        this.btnU = btnU;
        this.btnV = btnV;
        this.btnW = btnW;
        this.btnX = btnX;
        this.btnY = btnY;
        this.btnZ = btnZ;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.rcvListadoPalabras = rcvListadoPalabras;
    }
}
