// Stand-in for an AndroidX helper that starts a StringBuilder with the given text.
package androidx.activity.result;

public final class a_2 {

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
