/*
 * Holds one measured value of a unit, read by Gson from the stored units JSON: an asset image
 * path, a display text, a name and an updated flag. Equality compares all four fields. The values
 * widget uses the flag to choose the row layout and the path to load the row icon.
 */
package systems.evmeto.positrex.widget;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AnalogValue {
  @SerializedName("imagePath")
  private String imagePath;
  
  @SerializedName("value")
  private String value;
  
  @SerializedName("name")
  private String name;
  
  @SerializedName("updated")
  private boolean updated;
  
  public final String getImagePath() {
    return this.imagePath;
  }
  
  public final String getName() {
    return this.name;
  }
  
  public final boolean isUpdated() {
    return this.updated;
  }
  
  public final String getValue() {
    return this.value;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof AnalogValue))
      return false; 
    AnalogValue analogValue = (AnalogValue)other;
    // Intrinsics.areEqual treats two nulls as equal, so values with fields missing from the JSON
    // still compare without throwing.
    if (!Intrinsics.areEqual(this.imagePath, analogValue.imagePath))
      return false; 
    if (!Intrinsics.areEqual(this.value, analogValue.value))
      return false; 
    if (!Intrinsics.areEqual(this.name, analogValue.name))
      return false; 
    return this.updated == analogValue.updated;
  }
  
  @Override
  public int hashCode() {
    // Each string hash is folded in with multiplier 31. The flag then adds 1 when updated and 0
    // when not.
    int i = ((this.imagePath.hashCode() * 31 + this.value.hashCode()) * 31 + this.name.hashCode()) * 31;
    int j = 0;
    if (this.updated)
      j = 1; 
    return i + j;
  }
  
  @Override
  public String toString() {
    return "AnalogValueData(imagePath=" + this.imagePath + ", value=" + this.value + ", name=" + this.name + ", updated=" + this.updated + ")";
  }
}
