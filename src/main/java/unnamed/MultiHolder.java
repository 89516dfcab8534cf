/*
 * A tagged holder whose constructors set kind, delegate and input together; readers must branch on
 * kind before casting delegate.
 */
package unnamed;

import android.widget.EditText;

import java.util.regex.Matcher;

/**
 * One class plays several roles, chosen by `kind`: kind 0 is a regex match result (delegate is the
 * Matcher that found it, cache its GroupList once built), kind 17 holds an EditText.
 */
public final class MultiHolder {
   public final byte kind;
   public final Object delegate;
   public final String input;
   /**
    * The only mutable field; it starts null in every constructor.
    */
   public Object cache;

   public MultiHolder(Matcher matcher, String input) {
      this.kind = 0;
      this.delegate = matcher;
      this.input = input;
   }

   /**
    * kind is whatever the caller passes; this constructor does not check it.
    */
   public MultiHolder(EditText editText, byte kind) {
      this.kind = kind;
      this.delegate = editText;
      this.input = null;
   }

   /**
    * Holds only a kind; delegate and input stay null.
    */
   public MultiHolder(byte kind) {
      this.kind = kind;
      this.delegate = null;
      this.input = null;
   }
}
