/*
 * Renders a grocery list as text: each family name heads its own "name qty" lines, and spacer
 * lines separate the families.
 */
package cx.grapho.melarossa.utils.convert

import cx.grapho.melarossa.ui.diet.uiitems.GroceryListResponse

internal fun prepareGroceriesString(groceries: GroceryListResponse): String {
    var groceriesString = ""

    groceries.data.groceries.forEach { groceryResponse ->
        groceriesString += groceryResponse.family + ": \n"

        groceryResponse.ingredients.forEach { item ->
            groceriesString += item.name + " " + item.qty + "\n"
        }

        groceriesString += "\n" + " " + "\n"
    }

    // An empty family list still yields a single newline.
    groceriesString += "\n"

    return groceriesString
}
