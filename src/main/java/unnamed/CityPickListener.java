/*
 * Receives the province, city and district indices confirmed in CityPickerDialog.
 */
package unnamed;

public interface CityPickListener {
    void onCitiesPicked(int i, int j, int k);
}
