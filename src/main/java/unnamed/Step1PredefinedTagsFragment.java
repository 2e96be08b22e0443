/*
 * Shows every predefined tag as a checkbox row and keeps the rows in step with the view model. The
 * constructor sets the layout, a view-binding delegate that maps the root view through ViewBinder,
 * and a lazy view model scoped to this fragment's own ViewModelStore. onViewCreated builds a
 * PredefinedTagAdapter whose callback is a TagCheckedListener bound to this fragment and attaches
 * it to the items RecyclerView. It then collects tagStates in the view's lifecycle scope and
 * submits each emitted list to the adapter. Checkbox changes go through TagCheckedListener into
 * the view model's session data.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentano.tlpacker.ui.pack_creation.steps.Step1PredefinedTagsViewModel;
import com.zentano.tlpacker.utils.FragmentViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class Step1PredefinedTagsFragment extends BaseFragment {
    /**
     * Holds the KProperty for views, which is the property argument that views.getValue receives.
     */
    public static final KProperty[] DELEGATED_PROPERTIES;
    public static final Step1PredefinedTagsFragment.Companion COMPANION;
    /**
     * Stays null until onViewCreated assigns it. Each read checks for null and throws
     * UninitializedPropertyAccessException instead of a plain NullPointerException.
     */
    public Step1PredefinedTagsFragment.PredefinedTagAdapter itemsAdapter;
    /**
     * Binding delegate built with ViewBinder in the constructor and read only through
     * getValue(this, DELEGATED_PROPERTIES[0]).
     */
    public final FragmentViewBinding views;
    /**
     * Nothing is created until getViewModel first calls getValue.
     */
    public final Lazy viewModel;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl viewsProperty = new PropertyReference1Impl(Step1PredefinedTagsFragment.class, "views",
                "getViews()Lcom/zentano/tlpacker/databinding/FragmentStep1PredefinedTagsBinding;", 0);
        properties[0] = Reflection.property1(viewsProperty);
        DELEGATED_PROPERTIES = properties;
        // The marker argument is null, and the companion has no members.
        COMPANION = new Step1PredefinedTagsFragment.Companion(null);
    }

    /**
     * Order matters here. The adapter must exist before it is set on the RecyclerView and before
     * any tag-state list arrives, because the collector throws if itemsAdapter is still null.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A new adapter is made on each view creation. requireContext throws IllegalStateException
        // if the fragment is not attached, and the adapter resolves all tag names from this
        // context at once.
        itemsAdapter = new Step1PredefinedTagsFragment.PredefinedTagAdapter(requireContext(), new TagCheckedListener(this));
        // The binding is fetched through the delegate, and its items field is the RecyclerView
        // root.
        RecyclerView recyclerView = ((FragmentStep1PredefinedTagsBinding) views.getValue(this, DELEGATED_PROPERTIES[0])).items;
        Step1PredefinedTagsFragment.PredefinedTagAdapter adapter = itemsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemsAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        // The view lifecycle is used rather than the fragment's, so the collection below is
        // cancelled when the view is destroyed and never reaches a destroyed view's adapter.
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
        // As a StateFlow, it hands its current list to the new collector at once and then each
        // later change. A value equal to the previous one is not emitted again.
        StateFlow<List<Step1PredefinedTagsViewModel.PredefinedTagState>> tagStates = getViewModel().tagStates;
        // Hands every new list of tag states to the adapter
        @DebugMetadata(c = "com.zentano.tlpacker.ui.pack_creation.steps.Step1PredefinedTagsFragment$onViewCreated$2", f = "Step1PredefinedTagsFragment.kt", l = {}, m = "invokeSuspend")
        final class CollectTagStates extends SuspendLambda implements Function2<Object, Object, Object> {
            // The list delivered to this run of the lambda, stored by invoke or create.
            public Object items;

            // Called by onEach for each value. It makes a fresh instance bound to the list and
            // runs its body directly with Unit as the result, since the body never suspends.
            @Override
            public Object invoke(Object o, Object o1) {
                List list = (List) o;
                Continuation continuation = (Continuation) o1;
                CollectTagStates collector = new CollectTagStates(continuation);
                collector.items = list;
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object o) {
                // Rethrows if the result passed in is a failure. invoke always passes Unit, so
                // nothing is thrown on that path.
                ResultKt.throwOnFailure(o);
                List items = (List) this.items;
                // Read when each list is emitted rather than captured, so it sees the adapter set
                // by the latest onViewCreated.
                ListAdapter listAdapter = Step1PredefinedTagsFragment.this.itemsAdapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemsAdapter");
                    throw null;
                }
                // ListAdapter compares the new list with the current one and updates only the rows
                // that changed.
                listAdapter.submitList(items);
                return Unit.INSTANCE;
            }

            public CollectTagStates(Continuation<? super CollectTagStates> continuation) {
                super(2, (Continuation) continuation);
            }

            // Builds a new instance holding value as items, for when the lambda runs as a
            // coroutine instead of through invoke.
            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                CollectTagStates collector = new CollectTagStates((Continuation) continuation);
                collector.items = value;
                return (Continuation<Unit>) (Continuation) collector;
            }
        }
        // This null-continuation instance is only the function object handed to onEach; each value
        // gets its own copy.
        CollectTagStates collectTagStates = new CollectTagStates(null);
        // launchIn starts collecting in the view's scope and returns a Job that is not kept, so
        // cancellation comes only from the scope.
        FlowKt.launchIn(FlowKt.onEach(tagStates, collectTagStates), scope);
    }

    /**
     * BaseFragment receives the id of the layout to inflate.
     */
    public Step1PredefinedTagsFragment() {
        super(com.zentano.tlpacker.R.layout.fragment_step_1_predefined_tags);
        ViewBinder binder = ViewBinder.INSTANCE;
        // Binds the delegate to this fragment, with ViewBinder as the function that turns the root
        // view into a FragmentStep1PredefinedTagsBinding.
        views = new FragmentViewBinding<>(this, binder);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // FragmentProvider returns this fragment and ViewModelStoreProvider reads its store, so
        // the view model belongs to this fragment's store and outlives any single view. The
        // factory producer is null.
        viewModel = FragmentViewModelLazy.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(Step1PredefinedTagsViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    /**
     * Resolves the lazy on the first call. The cast relies on the class requested in the
     * constructor.
     */
    public final Step1PredefinedTagsViewModel getViewModel() {
        return (Step1PredefinedTagsViewModel) viewModel.getValue();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    /**
     * List adapter for PredefinedTagState rows. It turns each tag into display text using a map
     * built once in the constructor.
     */
    public static final class PredefinedTagAdapter extends BindingListAdapter {
        /**
         * Receives the tag and its new checked flag. In onViewCreated this is a
         * TagCheckedListener.
         */
        public final Function2<PredefinedTag, Boolean, Unit> onCheckedChange;
        /**
         * Every tag that is shown must have a key here, because onBindViewHolder reads the map
         * with MapsKt.getValue, which throws NoSuchElementException for a missing key.
         */
        public final Map<PredefinedTag, String> tagNames;

        public PredefinedTagAdapter(Context context, Function2<? super PredefinedTag, ? super Boolean, Unit> onCheckedChange) {
            // Passes the row factory, the same-item check by tag and the same-contents check by
            // isChecked, in that order.
            super(ItemInflater.INSTANCE, AreItemsTheSame.INSTANCE, AreContentsTheSame.INSTANCE);
            this.onCheckedChange = (Function2<PredefinedTag, Boolean, Unit>) onCheckedChange;
            // There are 32 slots, one per tag below. Adding a tag means growing this array and
            // adding its pair, or its row fails to bind.
            Pair[] pairs = new Pair[32];
            PredefinedTag animatedTextures = PredefinedTag.ANIMATED_TEXTURES;
            Integer animatedTexturesName = com.zentano.tlpacker.R.string.tag_textures_animated;
            pairs[0] = new Pair<>(animatedTextures, animatedTexturesName);
            PredefinedTag weaponTextures = PredefinedTag.WEAPON_TEXTURES;
            Integer weaponTexturesName = com.zentano.tlpacker.R.string.tag_textures_weapons;
            pairs[1] = new Pair<>(weaponTextures, weaponTexturesName);
            PredefinedTag toolTextures = PredefinedTag.TOOL_TEXTURES;
            Integer toolTexturesName = com.zentano.tlpacker.R.string.tag_textures_tools;
            pairs[2] = new Pair<>(toolTextures, toolTexturesName);
            PredefinedTag vanityTextures = PredefinedTag.VANITY_TEXTURES;
            Integer vanityTexturesName = com.zentano.tlpacker.R.string.tag_textures_vanity;
            pairs[3] = new Pair<>(vanityTextures, vanityTexturesName);
            PredefinedTag armorTextures = PredefinedTag.ARMOR_TEXTURES;
            Integer armorTexturesName = com.zentano.tlpacker.R.string.tag_textures_armor;
            pairs[4] = new Pair<>(armorTextures, armorTexturesName);
            PredefinedTag petTextures = PredefinedTag.PET_TEXTURES;
            Integer petTexturesName = com.zentano.tlpacker.R.string.tag_textures_pets;
            pairs[5] = new Pair<>(petTextures, petTexturesName);
            PredefinedTag bossTextures = PredefinedTag.BOSS_TEXTURES;
            Integer bossTexturesName = com.zentano.tlpacker.R.string.tag_textures_bosses;
            pairs[6] = new Pair<>(bossTextures, bossTexturesName);
            PredefinedTag mobTextures = PredefinedTag.MOB_TEXTURES;
            Integer mobTexturesName = com.zentano.tlpacker.R.string.tag_textures_mobs;
            pairs[7] = new Pair<>(mobTextures, mobTexturesName);
            PredefinedTag npcTextures = PredefinedTag.NPC_TEXTURES;
            Integer npcTexturesName = com.zentano.tlpacker.R.string.tag_textures_npc;
            pairs[8] = new Pair<>(npcTextures, npcTexturesName);
            PredefinedTag blockTextures = PredefinedTag.BLOCK_TEXTURES;
            Integer blockTexturesName = com.zentano.tlpacker.R.string.tag_textures_blocks;
            pairs[9] = new Pair<>(blockTextures, blockTexturesName);
            PredefinedTag otherTextures = PredefinedTag.OTHER_TEXTURES;
            Integer otherTexturesName = com.zentano.tlpacker.R.string.tag_textures_other;
            pairs[10] = new Pair<>(otherTextures, otherTexturesName);
            PredefinedTag buildingMaps = PredefinedTag.BUILDING_MAPS;
            Integer buildingMapsName = com.zentano.tlpacker.R.string.tag_maps_buildings;
            pairs[11] = new Pair<>(buildingMaps, buildingMapsName);
            PredefinedTag adventureMaps = PredefinedTag.ADVENTURE_MAPS;
            Integer adventureMapsName = com.zentano.tlpacker.R.string.tag_maps_adventure;
            pairs[12] = new Pair<>(adventureMaps, adventureMapsName);
            PredefinedTag survivalMaps = PredefinedTag.SURVIVAL_MAPS;
            Integer survivalMapsName = com.zentano.tlpacker.R.string.tag_maps_survival;
            pairs[13] = new Pair<>(survivalMaps, survivalMapsName);
            PredefinedTag parkourMaps = PredefinedTag.PARKOUR_MAPS;
            Integer parkourMapsName = com.zentano.tlpacker.R.string.tag_maps_parkour;
            pairs[14] = new Pair<>(parkourMaps, parkourMapsName);
            PredefinedTag multiplayerMaps = PredefinedTag.MULTIPLAYER_MAPS;
            Integer multiplayerMapsName = com.zentano.tlpacker.R.string.tag_maps_for_multiple_players;
            pairs[15] = new Pair<>(multiplayerMaps, multiplayerMapsName);
            PredefinedTag otherMaps = PredefinedTag.OTHER_MAPS;
            Integer otherMapsName = com.zentano.tlpacker.R.string.tag_maps_other;
            pairs[16] = new Pair<>(otherMaps, otherMapsName);
            PredefinedTag fightingCharacters = PredefinedTag.FIGHTING_CHARACTERS;
            Integer fightingCharactersName = com.zentano.tlpacker.R.string.tag_characters_combat;
            pairs[17] = new Pair<>(fightingCharacters, fightingCharactersName);
            PredefinedTag appearanceCharacters = PredefinedTag.APPEARANCE_CHARACTERS;
            Integer appearanceCharactersName = com.zentano.tlpacker.R.string.tag_characters_appearance;
            pairs[18] = new Pair<>(appearanceCharacters, appearanceCharactersName);
            PredefinedTag otherCharacters = PredefinedTag.OTHER_CHARACTERS;
            Integer otherCharactersName = com.zentano.tlpacker.R.string.tag_characters_pther;
            pairs[19] = new Pair<>(otherCharacters, otherCharactersName);
            PredefinedTag animatedGui = PredefinedTag.ANIMATED_GUI;
            Integer animatedGuiName = com.zentano.tlpacker.R.string.tag_gui_animated;
            pairs[20] = new Pair<>(animatedGui, animatedGuiName);
            PredefinedTag inventoryGui = PredefinedTag.INVENTORY_GUI;
            Integer inventoryGuiName = com.zentano.tlpacker.R.string.tag_gui_inventory;
            pairs[21] = new Pair<>(inventoryGui, inventoryGuiName);
            PredefinedTag healthOrManaGui = PredefinedTag.HEALTH_OR_MANA_GUI;
            Integer healthOrManaGuiName = com.zentano.tlpacker.R.string.tag_gui_health_or_mana;
            pairs[22] = new Pair<>(healthOrManaGui, healthOrManaGuiName);
            PredefinedTag generalGui = PredefinedTag.GENERAL_GUI;
            Integer generalGuiName = com.zentano.tlpacker.R.string.tag_gui_general;
            pairs[23] = new Pair<>(generalGui, generalGuiName);
            PredefinedTag otherGui = PredefinedTag.OTHER_GUI;
            Integer otherGuiName = com.zentano.tlpacker.R.string.tag_gui_other;
            pairs[24] = new Pair<>(otherGui, otherGuiName);
            PredefinedTag biomesOrLocationsAudio = PredefinedTag.BIOMES_OR_LOCATIONS_AUDIO;
            Integer biomesOrLocationsAudioName = com.zentano.tlpacker.R.string.tag_audio_bioms_or_locations;
            pairs[25] = new Pair<>(biomesOrLocationsAudio, biomesOrLocationsAudioName);
            PredefinedTag bossesAudio = PredefinedTag.BOSSES_AUDIO;
            Integer bossesAudioName = com.zentano.tlpacker.R.string.tag_audio_bosses;
            pairs[26] = new Pair<>(bossesAudio, bossesAudioName);
            PredefinedTag eventsAudio = PredefinedTag.EVENTS_AUDIO;
            Integer eventsAudioName = com.zentano.tlpacker.R.string.tag_audio_events;
            pairs[27] = new Pair<>(eventsAudio, eventsAudioName);
            PredefinedTag soundsAudio = PredefinedTag.SOUNDS_AUDIO;
            Integer soundsAudioName = com.zentano.tlpacker.R.string.tag_audio_sounds;
            pairs[28] = new Pair<>(soundsAudio, soundsAudioName);
            PredefinedTag otherAudio = PredefinedTag.OTHER_AUDIO;
            Integer otherAudioName = com.zentano.tlpacker.R.string.tag_audio_other;
            pairs[29] = new Pair<>(otherAudio, otherAudioName);
            PredefinedTag animatedFonts = PredefinedTag.ANIMATED_FONTS;
            Integer animatedFontsName = com.zentano.tlpacker.R.string.tag_fonts_animated;
            pairs[30] = new Pair<>(animatedFonts, animatedFontsName);
            PredefinedTag scriptsMods = PredefinedTag.SCRIPTS_MODS;
            Integer scriptsModsName = com.zentano.tlpacker.R.string.tag_mods_scripts;
            pairs[31] = new Pair<>(scriptsMods, scriptsModsName);
            // Resolve each string resource id to its text
            Iterable iterable = ArraysKt.asIterable(pairs);
            // collectionSizeOrDefault uses the iterable's size when it is a Collection and 10
            // otherwise. The list grows as needed either way.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Pair pair : (Iterable<Pair>) iterable) {
                Object tag = pair.getFirst();
                // pair.getFirst() is the tag and pair.getSecond() is its string resource id.
                String name = context.getString(((Number) pair.getSecond()).intValue());
                // Each pair now maps the tag to text resolved once here, so the names stay fixed
                // for the life of this adapter.
                list.add(new Pair(tag, name));
            }
            // toMap keeps insertion order, and if a tag appeared twice the later name would win.
            tagNames = MapsKt.toMap(list);
        }

        /**
         * Rebinds a recycled row to a state by setting the listener first, then the text, then the
         * checked flag.
         */
        @Override
        public void onBindViewHolder(ViewBinding binding, Object item) {
            ItemPredefinedTagBinding tagBinding = (ItemPredefinedTagBinding) binding;
            Step1PredefinedTagsViewModel.PredefinedTagState state = (Step1PredefinedTagsViewModel.PredefinedTagState) item;
            Intrinsics.checkNotNullParameter(tagBinding, "<this>");
            Intrinsics.checkNotNullParameter(state, "item");
            // The new listener is set before setChecked. If setChecked flips the box, the callback
            // that fires then belongs to this state rather than to the row's previous item.
            tagBinding.tag.setOnCheckedChangeListener(new PredefinedTagCheckedListener(this, state));
            // Throws NoSuchElementException if the tag is missing from tagNames.
            tagBinding.tag.setText(MapsKt.getValue(tagNames, state.tag));
            tagBinding.tag.setChecked(state.isChecked);
        }
    }
}
