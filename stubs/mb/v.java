// Stand-in for in-app messaging's dismiss type (R8 name).
package mb;

public enum v {
    AUTO, CLICK, SWIPE
}
