/*
 * Holds an array of one integer attribute resource id.
 */
package app.resources;

public abstract class ResourceIds {
   public static final int[] attrIds = new int[]{2130903463};
}
