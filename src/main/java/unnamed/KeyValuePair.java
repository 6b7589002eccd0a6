/*
 * Mutable holder for one string key and one string value; both stay null until set.
 */
package unnamed;

public class KeyValuePair {
   String value;
   String key;

   public String getKey() {
      return this.key;
   }

   public void setKey(String key) {
      this.key = key;
   }

   public String getValue() {
      return this.value;
   }

   public void setValue(String value) {
      this.value = value;
   }
}
