/*
 * Shows a vertical list of words and 27 letter buttons, and connects them to a view model's
 * observable data. onCreate inflates the layout and resolves every required child view by id. It
 * then builds the ListadoBinding, registers observers on the view model's words and wordDetail,
 * and gives each letter button its own click listener. The view model comes from a lazy delegate
 * that reaches this activity's store and default factory through ViewModelStoreGetter and
 * DefaultViewModelFactoryGetter. Back navigation opens the main screen and finishes this one.
 */
package com.talroza.mejoratuvocabulario.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.talroza.mejoratuvocabulario.R;

import databinding.ListadoBinding;

import app.ui.WordClickListener;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import practice.ListadoViewModel;

import observers.ObserverAdapter;
import observers.WordListObserver;


/**
 * Instance state shared by onCreate, getViewModel and the observers and listeners built here is
 * the binding plus the view model delegate.
 */
public final class ListadoActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Null until onCreate assigns it, which happens only after every required view is found. Each
     * later read checks it and throws UninitializedPropertyAccessException naming binding if it is
     * still null.
     */
    public ListadoBinding binding;
    /**
     * The two getter objects are only stored here. They are invoked when getValue first runs, so
     * building the activity does not touch its ViewModelStore or factory. The resolved view model
     * is kept in the activity's store.
     */
    public final Lazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ListadoViewModel.class), new ViewModelStoreGetter(this), new DefaultViewModelFactoryGetter(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must run first so the activity's saved state and AppCompat setup exist
        // before any content view is set.
        super.onCreate(savedInstanceState);
        // Sets the layout from its resource id. The separately inflated tree is installed later
        // with setContentView(cl) and replaces this one, so the views shown are the ones held by
        // the binding.
        setContentView(R.layout.activity_listado);
        // Inflated detached, with a null parent and not attached, so every required child can be
        // checked and wrapped in the binding before the tree is shown.
        View view = getLayoutInflater().inflate(R.layout.activity_listado, null, false);
        // id always holds the id currently being looked up, so a failed lookup leaves it naming
        // the missing view for the exception at the end. For example, if btnC is absent, control
        // falls through with id equal to R.id.btnC.
        int id = R.id.btnA;
        // findChildViewById searches below the inflated root. A null result skips the rest of this
        // nested chain and lands on the final throw.
        Button bnA = (Button) ViewBindings.findChildViewById(view, R.id.btnA);
        if (bnA != null) {
            id = R.id.btnB;
            Button bnB = (Button) ViewBindings.findChildViewById(view, R.id.btnB);
            if (bnB != null) {
                id = R.id.btnC;
                Button bnC = (Button) ViewBindings.findChildViewById(view, R.id.btnC);
                if (bnC != null) {
                    id = R.id.btnD;
                    Button bnD = (Button) ViewBindings.findChildViewById(view, R.id.btnD);
                    if (bnD != null) {
                        id = R.id.btnE;
                        Button bnE = (Button) ViewBindings.findChildViewById(view, R.id.btnE);
                        if (bnE != null) {
                            id = R.id.btnF;
                            Button bnF = (Button) ViewBindings.findChildViewById(view, R.id.btnF);
                            if (bnF != null) {
                                id = R.id.btnG;
                                Button bnG = (Button) ViewBindings.findChildViewById(view, R.id.btnG);
                                if (bnG != null) {
                                    // The Ñ button, btnGN, is looked up right after btnG here,
                                    // while the click-listener array further down places it after
                                    // btnN. Lookup order only decides which id an error message
                                    // names.
                                    id = R.id.btnGN;
                                    Button bnGN = (Button) ViewBindings.findChildViewById(view, R.id.btnGN);
                                    if (bnGN != null) {
                                        id = R.id.btnH;
                                        Button bnH = (Button) ViewBindings.findChildViewById(view, R.id.btnH);
                                        if (bnH != null) {
                                            id = R.id.btnI;
                                            Button bnI = (Button) ViewBindings.findChildViewById(view, R.id.btnI);
                                            if (bnI != null) {
                                                id = R.id.btnJ;
                                                Button bnJ = (Button) ViewBindings.findChildViewById(view, R.id.btnJ);
                                                if (bnJ != null) {
                                                    id = R.id.btnK;
                                                    Button bnK = (Button) ViewBindings.findChildViewById(view, R.id.btnK);
                                                    if (bnK != null) {
                                                        id = R.id.btnL;
                                                        Button bnL = (Button) ViewBindings.findChildViewById(view, R.id.btnL);
                                                        if (bnL != null) {
                                                            id = R.id.btnM;
                                                            Button bnM = (Button) ViewBindings.findChildViewById(view, R.id.btnM);
                                                            if (bnM != null) {
                                                                id = R.id.btnN;
                                                                Button bnN = (Button) ViewBindings.findChildViewById(view, R.id.btnN);
                                                                if (bnN != null) {
                                                                    id = R.id.btnO;
                                                                    Button bnO = (Button) ViewBindings.findChildViewById(view, R.id.btnO);
                                                                    if (bnO != null) {
                                                                        id = R.id.btnP;
                                                                        Button bnP = (Button) ViewBindings.findChildViewById(view, R.id.btnP);
                                                                        if (bnP != null) {
                                                                            id = R.id.btnQ;
                                                                            Button bnQ = (Button) ViewBindings.findChildViewById(view, R.id.btnQ);
                                                                            if (bnQ != null) {
                                                                                id = R.id.btnR;
                                                                                Button bnR = (Button) ViewBindings.findChildViewById(view, R.id.btnR);
                                                                                if (bnR != null) {
                                                                                    id = R.id.btnS;
                                                                                    Button bnS = (Button) ViewBindings.findChildViewById(view, R.id.btnS);
                                                                                    if (bnS != null) {
                                                                                        id = R.id.btnT;
                                                                                        Button bnT = (Button) ViewBindings.findChildViewById(view, R.id.btnT);
                                                                                        if (bnT != null) {
                                                                                            id = R.id.btnU;
                                                                                            Button bnU = (Button) ViewBindings.findChildViewById(view, R.id.btnU);
                                                                                            if (bnU != null) {
                                                                                                id = R.id.btnV;
                                                                                                Button bnV = (Button) ViewBindings.findChildViewById(view, R.id.btnV);
                                                                                                if (bnV != null) {
                                                                                                    id = R.id.btnW;
                                                                                                    Button bnW = (Button) ViewBindings.findChildViewById(view, R.id.btnW);
                                                                                                    if (bnW != null) {
                                                                                                        id = R.id.btnX;
                                                                                                        Button bnX = (Button) ViewBindings.findChildViewById(view, R.id.btnX);
                                                                                                        if (bnX != null) {
                                                                                                            id = R.id.btnY;
                                                                                                            Button bnY = (Button) ViewBindings.findChildViewById(view, R.id.btnY);
                                                                                                            if (bnY != null) {
                                                                                                                id = R.id.btnZ;
                                                                                                                Button bnZ = (Button) ViewBindings.findChildViewById(view, R.id.btnZ);
                                                                                                                if (bnZ != null) {
                                                                                                                    // Both Guidelines are required views too, even
                                                                                                                    // though onCreate uses them only to build the
                                                                                                                    // binding.
                                                                                                                    id = R.id.guideline;
                                                                                                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
                                                                                                                    if (guideline != null) {
                                                                                                                        id = R.id.guideline2;
                                                                                                                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline2);
                                                                                                                        if (guideline2 != null) {
                                                                                                                            // The word list is the last required view. Once it
                                                                                                                            // is found, every field of the binding is non-null.
                                                                                                                            id = R.id.rcv_listado_palabras;
                                                                                                                            RecyclerView rcvListadoPalabras = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcv_listado_palabras);
                                                                                                                            if (rcvListadoPalabras != null) {
                                                                                                                                // The cast assumes the layout's root is a
                                                                                                                                // ConstraintLayout. A layout with a different root
                                                                                                                                // type fails here with ClassCastException.
                                                                                                                                ConstraintLayout cl = (ConstraintLayout) view;
                                                                                                                                // Arguments must follow ListadoBinding's constructor
                                                                                                                                // order, which takes bnGN right after bnG. Swapping
                                                                                                                                // two buttons would still compile but would bind the
                                                                                                                                // wrong view to a field.
                                                                                                                                this.binding = new ListadoBinding(cl, bnA, bnB, bnC, bnD, bnE, bnF, bnG, bnGN, bnH, bnI, bnJ, bnK, bnL, bnM, bnN, bnO, bnP, bnQ, bnR, bnS, bnT, bnU, bnV, bnW, bnX, bnY, bnZ, guideline, guideline2, rcvListadoPalabras);
                                                                                                                                // Installs the checked tree, so the views referenced
                                                                                                                                // by binding are the ones on screen that receive
                                                                                                                                // clicks.
                                                                                                                                setContentView(cl);
                                                                                                                                // Each field read is null-checked in the lateinit
                                                                                                                                // pattern. On this path binding was assigned just
                                                                                                                                // above, so the check passes.
                                                                                                                                ListadoBinding listadoBinding = this.binding;
                                                                                                                                if (listadoBinding != null) {
                                                                                                                                    RecyclerView recyclerView = listadoBinding.rcvListadoPalabras;
                                                                                                                                    // On failure this throws with the message
                                                                                                                                    // binding.rcvListadoPalabras.
                                                                                                                                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rcvListadoPalabras");
                                                                                                                                    // Vertical orientation with reverseLayout false puts
                                                                                                                                    // the first item at the top.
                                                                                                                                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                                                                                                                                    // Tells RecyclerView that adapter content changes do
                                                                                                                                    // not alter its own size, so it can skip
                                                                                                                                    // re-measuring itself on updates.
                                                                                                                                    recyclerView.setHasFixedSize(true);
                                                                                                                                    // Both getViewModel calls return the same instance
                                                                                                                                    // from the lazy delegate. The observer is registered
                                                                                                                                    // with this activity as lifecycle owner, so delivery
                                                                                                                                    // follows the activity's lifecycle. WordListObserver
                                                                                                                                    // receives the list view and this activity.
                                                                                                                                    getViewModel().words.observe(this, new WordListObserver(recyclerView, this));
                                                                                                                                    // The second constructor argument is passed as a
                                                                                                                                    // plain int. PracticaActivity uses the same
                                                                                                                                    // ObserverAdapter class with other values.
                                                                                                                                    getViewModel().wordDetail.observe(this, new ObserverAdapter(this, 2));
                                                                                                                                    // Letter buttons in Spanish alphabet order (Ñ after N)
                                                                                                                                    Button[] buttonArr = new Button[27];
                                                                                                                                    // Re-reads binding before filling the array,
                                                                                                                                    // following the same null-check pattern used above.
                                                                                                                                    ListadoBinding binding2 = this.binding;
                                                                                                                                    if (binding2 != null) {
                                                                                                                                        // Indexes 0 to 26 follow Spanish alphabet order: N
                                                                                                                                        // at 13, Ñ at 14, O at 15 and Z at 26, for 27 slots
                                                                                                                                        // in all. Every slot must be filled before the loop,
                                                                                                                                        // because a null entry would throw at
                                                                                                                                        // setOnClickListener.
                                                                                                                                        buttonArr[0] = binding2.btnA;
                                                                                                                                        buttonArr[1] = binding2.btnB;
                                                                                                                                        buttonArr[2] = binding2.btnC;
                                                                                                                                        buttonArr[3] = binding2.btnD;
                                                                                                                                        buttonArr[4] = binding2.btnE;
                                                                                                                                        buttonArr[5] = binding2.btnF;
                                                                                                                                        buttonArr[6] = binding2.btnG;
                                                                                                                                        buttonArr[7] = binding2.btnH;
                                                                                                                                        buttonArr[8] = binding2.btnI;
                                                                                                                                        buttonArr[9] = binding2.btnJ;
                                                                                                                                        buttonArr[10] = binding2.btnK;
                                                                                                                                        buttonArr[11] = binding2.btnL;
                                                                                                                                        buttonArr[12] = binding2.btnM;
                                                                                                                                        buttonArr[13] = binding2.btnN;
                                                                                                                                        // Ñ goes in slot 14, between N and O, which differs
                                                                                                                                        // from its position in the lookup chain and in the
                                                                                                                                        // binding constructor.
                                                                                                                                        buttonArr[14] = binding2.btnGN;
                                                                                                                                        buttonArr[15] = binding2.btnO;
                                                                                                                                        buttonArr[16] = binding2.btnP;
                                                                                                                                        buttonArr[17] = binding2.btnQ;
                                                                                                                                        buttonArr[18] = binding2.btnR;
                                                                                                                                        buttonArr[19] = binding2.btnS;
                                                                                                                                        buttonArr[20] = binding2.btnT;
                                                                                                                                        buttonArr[21] = binding2.btnU;
                                                                                                                                        buttonArr[22] = binding2.btnV;
                                                                                                                                        buttonArr[23] = binding2.btnW;
                                                                                                                                        buttonArr[24] = binding2.btnX;
                                                                                                                                        buttonArr[25] = binding2.btnY;
                                                                                                                                        // A third read of binding for the last slot. A null
                                                                                                                                        // here would leave slot 26 empty, but this branch
                                                                                                                                        // throws instead.
                                                                                                                                        ListadoBinding binding3 = this.binding;
                                                                                                                                        if (binding3 != null) {
                                                                                                                                            buttonArr[26] = binding3.btnZ;
                                                                                                                                            // The list keeps array order. Each button gets its
                                                                                                                                            // own WordClickListener built with this activity and
                                                                                                                                            // that button, so every listener is tied to the
                                                                                                                                            // button it is set on.
                                                                                                                                            for (Button button : CollectionsKt.listOf(buttonArr)) {
                                                                                                                                                button.setOnClickListener(new WordClickListener(this, button));
                                                                                                                                            }
                                                                                                                                            // Returning here skips the missing-view exception
                                                                                                                                            // below.
                                                                                                                                            return;
                                                                                                                                        }
                                                                                                                                        // throwUninitializedPropertyAccessException always
                                                                                                                                        // throws, so the throw null after it is never
                                                                                                                                        // evaluated. It only ends the branch for Java's flow
                                                                                                                                        // rules.
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // Same failure when binding is null at the second
                                                                                                                                    // read, before the array is filled.
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                // Same failure when binding is null at the first
                                                                                                                                // read, before the list view is configured.
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the id kept in id into its
        // full package:id/name form; a missing btnZ, for example, yields a message ending in
        // id/btnZ.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The first call creates the ListadoViewModel, or fetches it from the activity's store; later
     * calls return the same cached instance.
     */
    public final ListadoViewModel getViewModel() {
        return (ListadoViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Replaces the default back behaviour with explicit navigation to the main screen.
     */
    @Override
    public void onBackPressed() {
        // Launches MainActivity with a plain intent that carries no flags or extras.
        startActivity(new Intent(this, MainActivity.class));
        // finish() removes this activity once the main screen has been requested.
        finish();
    }
}
