/*
 * Shows a mixed list of news and service cards in a RecyclerView and passes taps to a listener.
 * Each item's HomeCardType ordinal is its view type, so onCreateViewHolder turns the number back
 * into the enum to pick which binding and holder to build. onBindViewHolder then chooses by holder
 * class. Click handlers are attached once per holder and read `items` only when tapped, so they
 * use the list and position current at that moment.
 */
package cx.grapho.melarossa.ui.home.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.LayoutFragmentHomeNewsCardBinding
import cx.grapho.melarossa.databinding.LayoutFragmentHomeServiceCardBinding
import cx.grapho.melarossa.models.enums.home.HomeCardType
import cx.grapho.melarossa.ui.home.uiitems.HomeCardItem
import cx.grapho.melarossa.ui.home.uiitems.HomeNewsCardItem
import cx.grapho.melarossa.ui.home.uiitems.HomeServiceCardItem

class HomeCardsAdapter(
    var items: List<HomeCardItem>,
    val listener: A001HomeAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View types are HomeCardType ordinals (see getItemViewType)
        return when (HomeCardType.values()[viewType]) {
            HomeCardType.NEWS_CARD -> {
                val binding = LayoutFragmentHomeNewsCardBinding.inflate(inflater, parent, false)
                A001HomeNewsCardViewHolder(binding).apply {
                    binding.root.setOnClickListener {
                        // The cast holds because this holder is only created for NEWS_CARD
                        // positions. The position is read at click time, not captured when the
                        // holder was built.
                        listener.onNewsCardClick(items[adapterPosition] as HomeNewsCardItem)
                    }
                }
            }
            HomeCardType.SERVICE_CARD -> {
                val binding = LayoutFragmentHomeServiceCardBinding.inflate(inflater, parent, false)
                A001HomeServiceCardViewHolder(binding).apply {
                    binding.root.setOnClickListener {
                        listener.onServiceCardClick(items[adapterPosition] as HomeServiceCardItem)
                    }
                }
            }
        }
    }

    /**
     * The ordinal round-trips through values(). For example, an item whose type has ordinal 1
     * yields view type 1, and values()[1] gives that same constant back.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder of another class is left unbound, since this `when` has no else branch.
        when (holder) {
            is A001HomeNewsCardViewHolder -> holder.bind(items[position] as HomeNewsCardItem)
            is A001HomeServiceCardViewHolder -> holder.bind(items[position] as HomeServiceCardItem)
        }
    }

    class A001HomeServiceCardViewHolder(val binding: LayoutFragmentHomeServiceCardBinding):
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HomeServiceCardItem) {
            binding.a001HomeServiceCardImageView.setImageResource(item.imageResId)
            binding.a001HomeServiceCardTextView.text = binding.root.context.getText(item.textResId)
        }
    }

    class A001HomeNewsCardViewHolder(val binding: LayoutFragmentHomeNewsCardBinding):
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HomeNewsCardItem) {
            val context = binding.root.context
            // getDimension returns pixels as a float, and toInt truncates it, so 12.75 becomes a
            // 12 px radius.
            val radius = context.resources.getDimension(R.dimen.a001_home_card_radius)
            // A non-null imageResId takes priority over the URL. The image is cropped before it is
            // rounded, so the corners are cut on the cropped frame.
            Glide.with(context)
                .load(item.imageResId ?: Uri.parse(item.imgUrl))
                .placeholder(R.drawable.placeholder_padded)
                .transform(CenterCrop(), RoundedCorners(radius.toInt()))
                .into(binding.a001HomeNewsCardImageView)
            binding.a001HomeNewsCardTitleTextView.text = item.title
        }
    }

    interface A001HomeAdapterListener {
        fun onNewsCardClick(card: HomeNewsCardItem)
        fun onServiceCardClick(card: HomeServiceCardItem)
    }
}
