package ch.bellevo.edec.service.form;

/**
 * Collects constants used for forms.
 */
public class FormConst {

    /** Breite des Druckbereichs in mm       */    public static final double WIDTH_MM = 209.5;
    /** Höhe des Druckbereichs in mm         */    public static final double HEIGHT_MM = 298;
    /** Breite des Druckbereichs in dots     */    public static final int WIDTH = 900;
    /** Höhe des Druckbereichs in dots       */    public static final int HEIGHT = 1280;
    /** Faktor für die Umrechnung von mm in dots */
    public static final double F = WIDTH / WIDTH_MM;

    /** Konstante für goods-declaration */ public static final String GOODS_DECLARATION = "gd"; //$NON-NLS-1$
    /** Konstante für goods-item */ public static final String GOODS_ITEM = "item"; //$NON-NLS-1$

    /**
     * Vertical gap between the lines on print forms, in dots.
     */
    public static final int LINE_GAP = 5;

}
