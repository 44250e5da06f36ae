/*
 * Serializable holder for one ad row, with unchecked getters and setters for id, image path,
 * active flag and display order.
 */
package asia.peoplenews.model;

import java.io.Serializable;

/**
 * Fields mirror the ads table columns. order corresponds to the aorder column.
 */
public class AdsModel implements Serializable{

	private static final long serialVersionUID = 1L;
	private int id;
	private String path ;
	/**
	 * StoreTest expects getads to return only ads stored with 1 here and to leave out those with
	 * 0.
	 */
	private int active;
	private int order;

	public int getId() {
		return id;
	}

	public String getPath() {
		return path;
	}

	public int getActive() {
		return active;
	}

	public int getOrder() {
		return order;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public void setOrder(int order) {
		this.order = order;
	}

}
