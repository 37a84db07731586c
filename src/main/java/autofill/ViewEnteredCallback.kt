/*
 * Takes four edge coordinates, builds a Rect from them and tells the owner's AutofillManager that
 * the owner's view was entered at this virtual id.
 */
package autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager
import kotlin.jvm.internal.Lambda

class ViewEnteredCallback(
	private val owner: ChatMessageType,
	private val virtualId: Int,
) : Lambda<Unit>(4), Function4<Int, Int, Int, Int, Unit> {
	override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
		val rect = Rect(left, top, right, bottom)
		val manager = owner.colors.manager as AutofillManager
		manager.notifyViewEntered(owner.view, virtualId, rect)
	}
}
