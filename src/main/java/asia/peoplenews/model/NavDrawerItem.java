/*
 * Plain holder for one navigation drawer entry: a title, an icon string and two integer ids.
 */
package asia.peoplenews.model;

public class NavDrawerItem {
	 private String mTitle;
	 private String mIcon;
	 private int tagid;
	 private int sourceid;
	 
	 public int getTagid() {
			return tagid;
		}

		public void setTagid(int tagid) {
			this.tagid = tagid;
		}
		
		public int getSourceid() {
			return sourceid;
		}

		public void setSourceid(int sourceid) {
			this.sourceid = sourceid;
		}
		
	 public NavDrawerItem(){
		 
	 }
		/**
		 * Both tagid and sourceid receive the same id here. Their setters let them differ
		 * afterwards.
		 */
		public NavDrawerItem(int id, String title,String icon){
				tagid= id;
			mTitle=title;
			mIcon=icon;
			sourceid=id;
		}
		
		/*
		 * Getters & Setters
		 */
		
		public String getTitle(){
			return this.mTitle;
		}
		
		public String getIcon(){
			return this.mIcon;
		}
		
		public void setTitle(String title){
			this.mTitle = title;
		}
		
		public void setIcon(String icon){
			this.mIcon = icon;
		}

}
