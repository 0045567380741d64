// Stand-in for firebase-auth's multi-factor handle (a sign-in service, not served here).
package z6;

public abstract class u_2 {
}
