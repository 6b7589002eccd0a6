/*
 * Holds two lists that are created lazily on first get, so the getters never return null. They
 * return the stored lists themselves, so changes callers make show up in the holder.
 */
package unnamed;

import java.util.ArrayList;

public class ListsHolder {
    private static final String TAG = ListsHolder.class.getSimpleName();

    private ArrayList items;
    private ArrayList others;

    public ListsHolder() {
    }

    public ArrayList getItems() {
        return this.items == null ? (this.items = new ArrayList()) : this.items;
    }

    /**
     * Passing null is allowed; the next getItems call then replaces it with a new empty list.
     */
    public void setItems(ArrayList items) {
        this.items = items;
    }

    public ArrayList getOthers() {
        return this.others == null ? (this.others = new ArrayList()) : this.others;
    }

    public void setOthers(ArrayList others) {
        this.others = others;
    }

    public void clearAll() {
        getItems().clear();
        getOthers().clear();
    }

}
