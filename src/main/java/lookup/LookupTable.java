/*
 * A shared holder: a volatile static instance, whose assignment other threads see, and an untyped
 * list of entries.
 */
package lookup;

import java.util.ArrayList;

public final class LookupTable {
    public static volatile LookupTable instance;
    public final ArrayList entries = new ArrayList();
}
