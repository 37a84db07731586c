/*
 * Orders system messages by ascending id through compareValues, which places a null id before any
 * non-null id.
 */
package app.chat;

import com.pelvalin.app.data.net.SystemMessageDto;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SystemMessageOrder implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((SystemMessageDto) first).getId(), ((SystemMessageDto) second).getId());
   }
}
