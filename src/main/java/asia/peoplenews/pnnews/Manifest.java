/*
 * Holds this package's C2D_MESSAGE permission name as a constant.
 */
package asia.peoplenews.pnnews;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "asia.peoplenews.pnnews.permission.C2D_MESSAGE";
	}
}
