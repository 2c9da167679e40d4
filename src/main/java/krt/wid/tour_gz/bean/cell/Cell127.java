/*
 * Holds values for a card-like cell: image, title, name, initiator, share and thumbs-up counts,
 * and video and VR icon references. It also holds a para of type and item, and the item holds
 * morename and url. All values are plain Strings behind one-field accessors, so the counts are not
 * numbers here, and callers must parse them and cope with null.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell127 {
	private String img;
	private String initiator;
	private String name;
	private ParaBean para;
	/**
	 * The counts are text such as "12"; no method here increments or validates them, so a
	 * non-numeric value is stored unchanged.
	 */
	private String shareCount;
	private String thumbsUpCount;
	private String title;
	private String videoIcon;
	private String vrIcon;

	public String getVideoIcon() {
		return videoIcon;
	}

	public void setVideoIcon(String videoIcon) {
		this.videoIcon = videoIcon;
	}

	public void setVrIcon(String vrIcon) {
		this.vrIcon = vrIcon;
	}

	public String getVrIcon() {
		return vrIcon;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getInitiator() {
		return initiator;
	}

	public void setInitiator(String initiator) {
		this.initiator = initiator;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ParaBean getPara() {
		return para;
	}

	public void setPara(ParaBean para) {
		this.para = para;
	}

	public String getShareCount() {
		return shareCount;
	}

	public void setShareCount(String shareCount) {
		this.shareCount = shareCount;
	}

	public String getThumbsUpCount() {
		return thumbsUpCount;
	}

	public void setThumbsUpCount(String thumbsUpCount) {
		this.thumbsUpCount = thumbsUpCount;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public static class ParaBean {

		private ItemBean item;
		private String type;

		public ItemBean getItem() {
			return item;
		}

		public void setItem(ItemBean item) {
			this.item = item;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		/**
		 * morename and url are independent, so setting one never sets or clears the other.
		 */
		public static class ItemBean {

			private String morename;
			private String url;

			public String getMorename() {
				return morename;
			}

			public void setMorename(String morename) {
				this.morename = morename;
			}

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}
		}
	}
}
