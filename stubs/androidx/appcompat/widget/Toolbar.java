// Stand-in for the AppCompat toolbar: only its menu view field h.
package androidx.appcompat.widget;

/**
 * Unlike AppCompat's Toolbar, this is no ViewGroup and is built without a Context.
 */
public class Toolbar {
    public ActionMenuView h;
}
