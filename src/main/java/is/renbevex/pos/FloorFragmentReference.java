/*
 * Holds the page, title and zone UUID of one floor tab. Each getFloorFragment call builds a new
 * FloorFragment from these three values through newInstance.
 */
package is.renbevex.pos;

public class FloorFragmentReference {

  private final int page;
  private final String title;
  private final String zoneUUID;

  public FloorFragmentReference(int page, String title, String zoneUUID) {
    this.page = page;
    this.title = title;
    this.zoneUUID = zoneUUID;
  }

  public int getPage() {
    return page;
  }

  public String getTitle() {
    return title;
  }

  public String getZoneUUID() {
    return zoneUUID;
  }

  public FloorFragment getFloorFragment() {
    return FloorFragment.newInstance(getPage(), getTitle(), getZoneUUID());
  }
}
