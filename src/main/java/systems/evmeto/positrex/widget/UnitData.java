/*
 * One tracked unit as stored in the PREF_UNITS JSON and read by Gson. It carries ids, display
 * strings, an image with its color, position and last-update text, an integer status that the
 * position widget shows as speed, and a list of analog values. The configuration screen and the
 * widget providers both read arrays of it. Equality covers every field, and toString returns the
 * name so a spinner can list units directly.
 */
package systems.evmeto.positrex.widget;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UnitData {
  @SerializedName("id")
  private int id;
  
  @SerializedName("clientId")
  private int clientId;
  
  @SerializedName("name")
  private String name;
  
  @SerializedName("imagePath")
  private String imagePath;
  
  @SerializedName("imageColor")
  private String imageColor;
  
  @SerializedName("registrationPlate")
  private String registrationPlate;
  
  @SerializedName("position")
  private String position;
  
  @SerializedName("lastUpdate")
  private String lastUpdate;
  
  /**
   * The position widget reads this as follows: 0 or more is shown as km/h, -1 selects the idle
   * icon, and any other negative value selects the off icon.
   */
  @SerializedName("ionStatus")
  private int ionStatus;
  
  /**
   * May be null when the JSON has no analogValues; both hashCode and the values widget check for
   * that.
   */
  @SerializedName("analogValues")
  private List<AnalogValue> analogValues;
  
  public final List<AnalogValue> getAnalogValues() {
    return this.analogValues;
  }
  
  public final int getClientId() {
    return this.clientId;
  }
  
  public final int getId() {
    return this.id;
  }
  
  public final String getImageColor() {
    return this.imageColor;
  }
  
  public final String getImagePath() {
    return this.imagePath;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof UnitData))
      return false; 
    UnitData unitData = (UnitData)other;
    if (this.id != unitData.id)
      return false; 
    if (this.clientId != unitData.clientId)
      return false; 
    if (!Intrinsics.areEqual(this.name, unitData.name))
      return false; 
    if (!Intrinsics.areEqual(this.imagePath, unitData.imagePath))
      return false; 
    if (!Intrinsics.areEqual(this.imageColor, unitData.imageColor))
      return false; 
    if (!Intrinsics.areEqual(this.registrationPlate, unitData.registrationPlate))
      return false; 
    if (!Intrinsics.areEqual(this.position, unitData.position))
      return false; 
    if (!Intrinsics.areEqual(this.lastUpdate, unitData.lastUpdate))
      return false; 
    if (this.ionStatus != unitData.ionStatus)
      return false; 
    // List equality compares the AnalogValue entries pairwise in order, using their own equals.
    return Intrinsics.areEqual(this.analogValues, unitData.analogValues);
  }
  
  public final int getIonStatus() {
    return this.ionStatus;
  }
  
  public final String getLastUpdate() {
    return this.lastUpdate;
  }
  
  public final String getName() {
    return this.name;
  }
  
  @Override
  public int hashCode() {
    int i;
    int m = ((((((((this.id * 31 + this.clientId) * 31 + this.name.hashCode()) * 31 + this.imagePath.hashCode()) * 31
        + this.imageColor.hashCode()) * 31 + this.registrationPlate.hashCode()) * 31 + this.position.hashCode()) * 31
        + this.lastUpdate.hashCode()) * 31 + this.ionStatus) * 31;
    List<AnalogValue> list = this.analogValues;
    // A missing list contributes 0 to the hash instead of throwing.
    if (list == null) {
      i = 0;
    } else {
      i = list.hashCode();
    } 
    return m + i;
  }
  
  public final String getPosition() {
    return this.position;
  }
  
  @Override
  public String toString() {
    return this.name;
  }
}
