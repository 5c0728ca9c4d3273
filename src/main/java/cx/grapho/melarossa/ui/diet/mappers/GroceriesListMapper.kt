/*
 * Turns a groceries-list response into the UI model, copying the header fields with null strings
 * replaced by empty ones and rebuilding the ingredients as a flat list of family groups.
 * getGroceries first groups the main ingredients: unassigned ones, then one group per entry of
 * families. If there are other ingredients, it adds a separator and repeats the same grouping for
 * them. getFamilyIngredients selects and converts the ingredients of one group, and getColor
 * resolves each color name. Groups left with no ingredients are removed at the end.
 */
package cx.grapho.melarossa.ui.diet.mappers

import android.graphics.Color
import cx.grapho.melarossa.MelaApp
import cx.grapho.melarossa.R
import cx.grapho.melarossa.models.responses.diet.GroceriesListInfo
import cx.grapho.melarossa.ui.diet.uiitems.GroceryListResponse
import cx.grapho.melarossa.utils.mapper.Mapper
import java.util.Locale
import javax.inject.Inject

class GroceriesListMapper @Inject constructor() : Mapper<GroceriesListInfo, GroceryListResponse> {

    override fun map(t: GroceriesListInfo): GroceryListResponse {
        return GroceryListResponse(
            errorCode = t.errorCode,
            message = t.message,
            data = GroceryListResponse.Data(
                dateFirst = t.data.dateFirst,
                dateLast = t.data.dateLast,
                kcalDiet = t.data.kcalDiet.orEmpty(),
                lang = t.data.lang.orEmpty(),
                dateGroceryCreated = t.data.dateGroceryCreated.orEmpty(),
                dateGroceryLastUpdate = t.data.dateGroceryLastUpdate.orEmpty(),
                groceries = getGroceries(t.data)
            )
        )
    }

    private fun getGroceries(data: GroceriesListInfo.Data): List<GroceryListResponse.Data.Grocery> {

        val groceries = mutableListOf<GroceryListResponse.Data.Grocery>()

        // A null groceryList or ingredientsMain gives an empty list, so every group built here is
        // empty and is later dropped.
        with(data.groceryList?.ingredientsMain ?: mutableListOf()) {
            // Ingredients with no family come first, under a blank title.
            groceries.add(
                GroceryListResponse.Data.Grocery(
                    family = "",
                    ingredients = this.getFamilyIngredients(family = "").orEmpty()
                )
            )
            // Each families entry is a map. Its first key is matched against ingredient families,
            // and the value stored under that key becomes the title. An empty map makes first()
            // throw, and a non-String value makes the cast fail.
            data.families.forEach {
                groceries.add(
                    GroceryListResponse.Data.Grocery(
                        family = it[it.keys.first()] as String,
                        ingredients = this.getFamilyIngredients(family = it.keys.first()).orEmpty()
                    )
                )
            }
        }
        with(data.groceryList?.ingredientsOther ?: mutableListOf()) {
            // The separator and the second set of groups appear only when other ingredients exist.
            // The separator has no ingredients but survives the final filter because of its flag.
            if (isNotEmpty()) {
                groceries.add(
                    GroceryListResponse.Data.Grocery(
                        isGroupSeparatorItem = true,
                        family = MelaApp.instance.getString(R.string.E_INOLTRE),
                        ingredients = mutableListOf()
                    )
                )
                groceries.add(
                    GroceryListResponse.Data.Grocery(
                        isGroupSeparatorItem = false,
                        family = "",
                        ingredients = this.getFamilyIngredients(family = "").orEmpty()
                    )
                )
                data.families.forEach {
                    groceries.add(
                        GroceryListResponse.Data.Grocery(
                            isGroupSeparatorItem = false,
                            family = it[it.keys.first()] as String,
                            ingredients = this.getFamilyIngredients(family = it.keys.first()).orEmpty()
                        )
                    )
                }
            }
        }

        // Empty family groups are dropped, separators are always kept
        return groceries.filterNot { grocery ->
            grocery.ingredients.isEmpty() && !grocery.isGroupSeparatorItem
        }
    }

    /**
     * A blank family selects ingredients whose family is null or blank. Otherwise it matches by
     * prefix, so key "A" also takes an ingredient with family "A2". The result is never null
     * despite the nullable return type.
     */
    private fun List<GroceriesListInfo.Data.Groceries.Ingredient>.getFamilyIngredients(family: String): MutableList<GroceryListResponse.Data.Grocery.Ingredient>? {
        return this.filter { ingredient ->
            if (family.isBlank()) ingredient.family.isNullOrBlank()
            else ingredient.family?.startsWith(family) == true
        }.map { ingredient ->
            GroceryListResponse.Data.Grocery.Ingredient(
                name = ingredient.name,
                qty = ingredient.qty,
                qty_number = ingredient.qty_number,
                unit = ingredient.unit,
                family = ingredient.family,
                strike = ingredient.strike,
                color = getColor(ingredient.color)
            )
        }.toMutableList()
    }

    /**
     * Matching ignores case using the default locale, so "Orange" and "ORANGE" both give the
     * orange value. Null or any unlisted name falls back to black.
     */
    private fun getColor(color: String?): Int {
        return when (color?.lowercase(Locale.getDefault())) {
            "orange" -> Color.parseColor("#FF8500")
            "red" -> Color.RED
            "green" -> Color.parseColor("#2E8B57")
            "blue" -> Color.BLUE
            else -> Color.BLACK
        }
    }
}
