// Stand-in for firebase-auth's provider info (a sign-in service, not served here).
package z6;

public interface f0_2 {
    /** The provider id. */
    String Z();
}
