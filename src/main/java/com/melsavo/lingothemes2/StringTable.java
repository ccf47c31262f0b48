/*
 * Stores every text the game shows, in six languages, in one shared map and returns each text by
 * language code and text name. The constructor fills the static map with entries keyed
 * "<language>_<name>". getString joins its two arguments with an underscore and looks that key up,
 * so at least one StringTable must have been constructed before any lookup returns text. The map
 * is shared by all instances and by any code that reads the public field directly. Building more
 * instances writes the same keys and values again and leaves the contents unchanged.
 */
package com.melsavo.lingothemes2;

import java.util.HashMap;

/**
 * Instances keep no state of their own. Both the filling and the lookup work on the static map, so
 * every instance returns the same text for the same arguments.
 */
public class StringTable {

    /**
     * Static and final only fix which map the field refers to. Its contents stay mutable and
     * public, so outside code can add or replace entries, and getString will then return those
     * values. Keys are case-sensitive strings such as "en_bestScore". Values are finished display
     * text, and some contain \n line breaks. After the constructor runs, the map holds 342
     * entries: 60 puts for each of six languages, minus three names that every block writes twice.
     */
    public static final HashMap<String, String> strings = new HashMap<String, String>();
    /**
     * Runs 360 put calls in a fixed order. HashMap.put replaces the value of a key that is already
     * present, so when a block writes a name twice, the later line decides the stored text.
     * Constructing again repeats the same puts with the same literals, so the map ends with the
     * same 342 entries and does not grow. Until the first construction the map is empty, and every
     * getString call returns null.
     */
    public StringTable()
    {
        //Polish Language
        strings.put("pl_title","Lingo Themes 2 2");
        // The name part must match exactly, including case, because HashMap compares keys with
        // String.equals. getString("pl", "bestScore") finds this entry, but getString("pl",
        // "bestscore") returns null.
        strings.put("pl_bestScore","Rekord:");
        strings.put("pl_score","Punkty:");
        // Once the constructor finishes, this colon-ending value is gone: "pl_hints" is written
        // again further down in the block with "Podpowiedzi" and no colon.
        strings.put("pl_hints","Podpowiedzi:");
        strings.put("pl_gameOver","KONIEC GRY");
        strings.put("pl_loading","Wczytuję...");
        strings.put("pl_pause","Pauza");
        strings.put("pl_removeAds","Usuń reklamy");
        strings.put("pl_continue","Chcesz grać dalej?");
        strings.put("pl_yes","Tak");
        strings.put("pl_no","Nie");
        strings.put("pl_cancel","Anuluj");
        strings.put("pl_continue_info","Oglądnij film aby kontynuoać.");
        strings.put("pl_settings","USTAWIENIA");
        strings.put("pl_level","Poziom");
        strings.put("pl_level_locked","Poziom zablokowany.");
        strings.put("pl_new_record","Nowy rekord!");
        strings.put("pl_unlocked_level","Brawo! Odblokowano następny etap!");
        // Replaced later in the same block when "pl_great" is written again as "BRAWO!", so
        // lookups return the capitalised form.
        strings.put("pl_great","Super!");
        strings.put("pl_play","");
        strings.put("pl_progress","Postęp");
        strings.put("pl_start","Start");
        strings.put("pl_end","Meta");
        strings.put("pl_you_are_here","Jesteś tutaj");
        strings.put("pl_hints_abr","Podp.");
        // Second write of "pl_hints". This is the value left in the map; it replaces the
        // colon-ending text stored earlier.
        strings.put("pl_hints","Podpowiedzi");
        strings.put("pl_select_level","Wybierz poziom");
        strings.put("pl_select_puzzle","Wybierz zadanie");
        strings.put("pl_puzzle_nr","Zadanie nr ");
        strings.put("pl_solved","Rozwiązane");
        strings.put("pl_unsolved","Nie rozwiązane");
        strings.put("pl_locked","Zablokowany");
        strings.put("pl_unlocked","Odblokowany");
        strings.put("pl_info","Informacja");
        // The \n escape stores a real newline character, so the stored text has two lines wherever
        // it is drawn as-is.
        strings.put("pl_puzzle_locked","Zagadka zablokowana.\nRozwiąż poprzednie zadania.");
        strings.put("pl_question","Pytanie");
        strings.put("pl_free_hint","Aby otrzymać darmową podpowiedź, oglądnij film.");
        // Final value for "pl_great"; it replaces "Super!" from the earlier put under the same
        // key.
        strings.put("pl_great","BRAWO!");
        strings.put("pl_end_level","Ukończyłeś poziom.");
        strings.put("pl_bonus_hints","Otrzymujesz 3 podpowiedzi!");
        strings.put("pl_lang","Język");
        strings.put("pl_sound","Dźwięk");
        strings.put("pl_guessed_all","Odgadłeś wszystkie hasła!");
        // Replaced a few lines below when "pl_share" is written again with the shorter invitation
        // text.
        strings.put("pl_share","Podobała ci się gra?\nPodziel się grą z innymi");
        strings.put("pl_select_item","Wybierz pakiet");
        strings.put("pl_10_hints","10 podpowiedzi");
        strings.put("pl_25_hints","25 podpowiedzi");
        strings.put("pl_60_hints","60 podpowiedzi");
        strings.put("pl_bought_hints_success","Kupiłeś dodatkowe podpowiedzi. Grajmy!");
        // Final value for "pl_share". The question-style text put earlier under this key is
        // discarded here.
        strings.put("pl_share","Zaproś innych do gry");
        strings.put("pl_change_lang","Zmieniając język, utracisz postęp w grze.");
        strings.put("pl_end_level_warmup","Ukończyłeś poziom treningowy.");
        strings.put("pl_hints_restore","Przywrócono 10 podpowiedzi.");
        strings.put("pl_train_info","Poziom treningowy. Na tym poziomie nauczysz się grać w Lingo Themes 2. Masz 10 podpowiedzi, które po ukończeniu poziomu wrócą do Ciebie. Miłej zabawy!");
        strings.put("pl_how_to_play","INSTRUKCJA");
        // The intro ends with a colon ahead of the colour explanations, but red, green, orange and
        // outro are separate entries. The map holds no link between them, so any screen that shows
        // the full instructions must look up each name on its own and join them.
        strings.put("pl_how_to_play_intro","Lingo Themes 2, to gra słowna w której Twoim zadaniem jest odgadywanie ukrytych słów.\nWylosowane słowo zostało ukryte na tablicy. Pierwsza litera słowa jest zawsze wyświetlona. Po zatwierdzeniu, wpisane słowo pojawi się na tablicy.\nKażda litera podświetli się na określony kolor:");
        strings.put("pl_how_to_play_red","Czerwony, litera nie występuje w zgadywanym słowie;");
        strings.put("pl_how_to_play_green","Zielony, litera znajduje się w haśle i jest w prawidłowym miejscu;");
        strings.put("pl_how_to_play_orange","Pomarańczowy, litera znajduje się w odgadywanym wyrazie, ale nie jest w odpowiednim miejscu.");
        // The leading \n makes the stored text begin with an empty line before "Uwagi:".
        strings.put("pl_how_to_play_outro","\nUwagi:\n- Nie ma limitu czasu i prób odgadnięcia na poszczególne słowo.\n- Po ukończeniu poziomu (odgadnięciu wszystkich wyrazów) otrzymujesz bonus: 3 podpowiedzi.\n- Słowa mogą zawierać polskie znaki.\n\nŻyczymy wielu ułożonych słów!");
        //English Language
        strings.put("en_title","Lingo Themes 2");
        strings.put("en_bestScore","Record:");
        strings.put("en_score","Score:");
        // Replaced later in this block by "Hints" without the colon, because "en_hints" is written
        // a second time.
        strings.put("en_hints","Hints:");
        strings.put("en_gameOver","GAME OVER");
        strings.put("en_loading","Loading...");
        strings.put("en_pause","Pause");
        strings.put("en_removeAds","Remove ads");
        strings.put("en_continue","Continue?");
        strings.put("en_yes","Yes");
        strings.put("en_no","No");
        strings.put("en_cancel","Cancel");
        strings.put("en_continue_info","Watch movie to continue.");
        strings.put("en_settings","SETTINGS");
        strings.put("en_level","Level");
        strings.put("en_level_locked","Level locked.");
        strings.put("en_new_record","New record!");
        strings.put("en_unlocked_level","Great! Next level unlocked!");
        // Replaced by "GREAT!" further down when "en_great" is written again.
        strings.put("en_great","Great!");
        strings.put("en_play","");
        strings.put("en_progress","Progress");
        strings.put("en_start","Start");
        strings.put("en_end","Meta");
        strings.put("en_you_are_here","You are here");
        strings.put("en_hints_abr","Hints");
        // Second write of "en_hints", giving the value that lookups return.
        strings.put("en_hints","Hints");
        strings.put("en_select_level","Select level");
        strings.put("en_select_puzzle","Select puzzle");
        strings.put("en_puzzle_nr","Puzzle no");
        strings.put("en_solved","Solved");
        strings.put("en_unsolved","Not solved");
        strings.put("en_locked","Locked");
        strings.put("en_unlocked","Unlocked");
        strings.put("en_info","Information");
        strings.put("en_puzzle_locked","Puzzle locked.");
        strings.put("en_question","Question");
        strings.put("en_free_hint","You will get free hints after watching the ad. Do you want to watch?");
        // Final value for "en_great"; it replaces the mixed-case "Great!" put earlier.
        strings.put("en_great","GREAT!");
        strings.put("en_end_level","Level completed.");
        strings.put("en_bonus_hints","You get 3 hints!");
        strings.put("en_lang","Language");
        strings.put("en_sound","Sound");
        strings.put("en_guessed_all","You solved all the puzzles!");
        // Replaced a few lines below: "en_share" is written again with the invitation text.
        strings.put("en_share","Did you like the game?\nShare the game with others");
        strings.put("en_select_item","Select item");
        strings.put("en_10_hints","10 hints");
        strings.put("en_25_hints","25 hints");
        strings.put("en_60_hints","60 hints");
        strings.put("en_bought_hints_success","Cool! You bought the hints. Let's play.");
        // Final value for "en_share"; the question-style text put earlier under the same key is
        // discarded.
        strings.put("en_share","Invite others to Lingo Themes 2");
        strings.put("en_change_lang","By changing the language, you will lose progress in the game.");
        strings.put("en_end_level_warmup","You have completed the training level.");
        strings.put("en_hints_restore","Restored 10 hints.");
        strings.put("en_train_info","Training level. Here you will learn how to play Lingo Themes 2. You have 10 hints that will return to you after completing the level.Have fun!");
        strings.put("en_how_to_play","HOW TO PLAY");
        // One literal holds the whole intro. The \n inside it is the only line break the stored
        // text carries.
        strings.put("en_how_to_play_intro","Lingo Themes 2 is a variation of well known gameshow game. This time, you must guess themed words eg. food, animals, countries, music, movies etc..\nThe main objective is to guess the word. As in original gameshow, the first letter of the guessed word is displayed on the board. The word entered will appear on the board. Each letter will highlight the specific color:");
        strings.put("en_how_to_play_red","Red, the letter doesn't exists in the word;");
        strings.put("en_how_to_play_green","Green, word contains the letter and is in the correct position;");
        strings.put("en_how_to_play_orange","Orange, word contains the letter, but not in correct position;");
        // Besides the leading empty line, the \n escapes split the notes into separate lines, with
        // an empty line before the closing words.
        strings.put("en_how_to_play_outro","\nNotes:\n- Unlike the original Lingo game, there is no limit to the number of attempts to guess a word.\n- After completing the level (guessing all words on a given level) you get 3 hints.\n- In Lingo Themes 2, you have no time limit to guess the word.\n\nHave fun!");
        //Dutch Language
        strings.put("nl_title","Lingo Themes 2");
        strings.put("nl_bestScore","Record:");
        strings.put("nl_score","Score:");
        // Replaced by "Hints" without the colon when "nl_hints" is written again lower in the
        // block.
        strings.put("nl_hints","Hints:");
        strings.put("nl_gameOver","GAME OVER");
        strings.put("nl_loading","Loading...");
        strings.put("nl_pause","Pause");
        strings.put("nl_removeAds","Remove ads");
        strings.put("nl_continue","Doorgaan met?");
        strings.put("nl_yes","Ja");
        strings.put("nl_no","Nee");
        strings.put("nl_cancel","Annuleer");
        strings.put("nl_continue_info","Bekijk film om verder te gaan.");
        strings.put("nl_settings","SETTINGS");
        strings.put("nl_level","Level");
        strings.put("nl_level_locked","Level vergrendeld.");
        strings.put("nl_new_record","New record!");
        strings.put("nl_unlocked_level","Great! Volgend niveau ontgrendeld!");
        // Replaced by "GREAT!" when "nl_great" is written a second time further down.
        strings.put("nl_great","Great!");
        strings.put("nl_play","Start");
        strings.put("nl_progress","Vooruitgang");
        strings.put("nl_start","Start");
        strings.put("nl_end","Meta");
        strings.put("nl_you_are_here","You are here");
        strings.put("nl_hints_abr","Hints");
        // Second write of "nl_hints"; this colon-free text is what the map keeps.
        strings.put("nl_hints","Hints");
        strings.put("nl_select_level","Kies een niveau");
        strings.put("nl_select_puzzle","Selecteer een puzzel");
        strings.put("nl_puzzle_nr","Puzzel no");
        strings.put("nl_solved","Opgelost");
        strings.put("nl_unsolved","Niet opgelost");
        strings.put("nl_locked","Op slot");
        strings.put("nl_unlocked","Unlocked");
        strings.put("nl_info","Informatie");
        strings.put("nl_puzzle_locked","Puzzel vergrendeld.\nLos de vorige puzzel op om te ontgrendelen.");
        strings.put("nl_question","Vraag");
        strings.put("nl_free_hint","Bekijk de video om een gratis hint te krijgen.");
        // Final value for "nl_great"; it replaces "Great!" from the earlier put.
        strings.put("nl_great","GREAT!");
        strings.put("nl_end_level","Niveau voltooid.");
        strings.put("nl_bonus_hints","Je krijgt 3 hints!");
        strings.put("nl_lang","Taal");
        strings.put("nl_sound","Geluid");
        strings.put("nl_guessed_all","Je hebt alle puzzels opgelost!");
        // Replaced a few lines below, where "nl_share" is written again with the invitation text.
        strings.put("nl_share","Vond je het spel leuk?\nDeel het spel met anderen");
        strings.put("nl_select_item","Selecteer item");
        strings.put("nl_10_hints","10 hints");
        strings.put("nl_25_hints","25 hints");
        strings.put("nl_60_hints","60 hints");
        strings.put("nl_bought_hints_success","Great! Je hebt de hints gekocht. Laten we gaan spelen.");
        // Final value for "nl_share"; the two-line question text put earlier under this key is
        // discarded.
        strings.put("nl_share","Nodig anderen uit om Lingo Themes 2");
        strings.put("nl_change_lang","Door het veranderen van de taal, zul je vooruitgang in het spel te verliezen.");
        strings.put("nl_end_level_warmup","Je hebt het trainingsniveau voltooid.");
        strings.put("nl_hints_restore","Gerestaureerd 10 hints.");
        strings.put("nl_train_info","Trainingsniveau. Hier leert u hoe u Lingo Themes 2 kunt spelen. Je hebt 10 hints die naar je terugkeren na het voltooien van het level.Veel plezier!");
        strings.put("nl_how_to_play","HOE TE SPELEN");
        strings.put("nl_how_to_play_intro","Lingo Themes 2 is een variatie op bekende gameshow-games. Deze keer moet je thema-woorden raden, bijvoorbeeld: eten, dieren, landen, muziek, films etc..\nDe belangrijkste doelstelling is om het woord te raden. Net als in de originele spelshow, wordt de eerste letter van het geraden woord weergegeven op het bord. Het ingevoerde woord verschijnt op het bord. Elke letter zal de specifieke kleur markeren:");
        strings.put("nl_how_to_play_red","Rood, de letter bestaat niet in het woord;");
        strings.put("nl_how_to_play_green","Groen, woord bevat de letter en bevindt zich in de juiste positie;");
        strings.put("nl_how_to_play_orange","Oranje, woord bevat de letter, maar niet in de juiste positie;");
        strings.put("nl_how_to_play_outro","\nOpmerkingen:\n- In tegenstelling tot het originele Lingo-spel, is er geen limiet aan het aantal pogingen om een woord te raden.\n- Na het voltooien van het niveau (het raden van alle woorden op een bepaald niveau) krijg je 3 hints.\n- In Lingo Thema's, heb je geen tijd limiet aan het woord te raden.\n\nVeel plezier!");
        //French Language
        strings.put("fr_title","Lingo Themes 2");
        strings.put("fr_bestScore","Record:");
        strings.put("fr_score","Score:");
        // Replaced by "Hints" without the colon when "fr_hints" is written again further down.
        strings.put("fr_hints","Hints:");
        strings.put("fr_gameOver","GAME OVER");
        strings.put("fr_loading","Loading...");
        strings.put("fr_pause","Pause");
        strings.put("fr_removeAds","Remove ads");
        strings.put("fr_continue","Continue?");
        strings.put("fr_yes","Oui");
        strings.put("fr_no","No");
        strings.put("fr_cancel","Annuler");
        strings.put("fr_continue_info","Watch movie to continue.");
        strings.put("fr_settings","PARAMÈTRES");
        strings.put("fr_level","Niveau");
        strings.put("fr_level_locked","Niveau verrouillé.");
        strings.put("fr_new_record","New record!");
        strings.put("fr_unlocked_level","Great! Next level unlocked!");
        // "fr_great" is written again later with the same literal, so this value stays in effect
        // either way.
        strings.put("fr_great","Génial!");
        strings.put("fr_play","Play");
        strings.put("fr_progress","Progrès");
        strings.put("fr_start","Start");
        strings.put("fr_end","Meta");
        strings.put("fr_you_are_here","You are here");
        strings.put("fr_hints_abr","Hints");
        // Second write of "fr_hints"; the colon-free text is the one kept.
        strings.put("fr_hints","Hints");
        strings.put("fr_select_level","Choisir le niveau");
        strings.put("fr_select_puzzle","Choisir un puzzle");
        strings.put("fr_puzzle_nr","Puzzle no");
        strings.put("fr_solved","Résolu");
        strings.put("fr_unsolved","Pas résolu");
        strings.put("fr_locked","Fermé à clef");
        strings.put("fr_unlocked","Déverrouillé");
        strings.put("fr_info","Information");
        strings.put("fr_puzzle_locked","Puzzle verrouillé.\nRésoudre le casse-tête précédent pour déverrouiller.");
        strings.put("fr_question","Question");
        strings.put("fr_free_hint","Pour obtenir un gratuitement des conseils, regardez la vidéo.");
        // Rewrites "fr_great" with the text it already holds, so the stored value does not change.
        strings.put("fr_great","Génial!");
        strings.put("fr_end_level","Niveau complété.");
        strings.put("fr_bonus_hints","Vous obtenez 3 indices!");
        strings.put("fr_lang","Language");
        strings.put("fr_sound","Sound");
        strings.put("fr_guessed_all","Vous avez résolu tous les puzzles!");
        // Replaced a few lines below when "fr_share" is written again with the invitation text.
        strings.put("fr_share","Avez-vous aimé le jeu?\nPartager le jeu avec d'autres");
        strings.put("fr_select_item","Sélectionner un article");
        strings.put("fr_10_hints","10 hints");
        strings.put("fr_25_hints","25 hints");
        strings.put("fr_60_hints","60 hints");
        strings.put("fr_bought_hints_success","Cool! Vous avez acheté les indices. Jouons.");
        // Final value for "fr_share"; the two-line question text put earlier is discarded.
        strings.put("fr_share","Inviter les autres à Lingo Themes 2");
        strings.put("fr_change_lang","En changeant la langue, vous perdrez des progrès dans le jeu.");
        strings.put("fr_end_level_warmup","Vous avez terminé le niveau de formation.");
        strings.put("fr_hints_restore","Restauré 10 indices.");
        strings.put("fr_train_info","Niveau de formation Ici, vous apprendrez à jouer à Lingo Themes 2. Vous avez 10 indices qui reviendront à vous après avoir terminé le niveau.Amusez-vous!");
        strings.put("fr_how_to_play","HOW TO PLAY");
        strings.put("fr_how_to_play_intro","Thèmes Lingo est une variante du jeu gameshow bien connu. Cette fois-ci, vous devez deviner les mots à thème, par exemple: nourriture, animaux, pays, musique, films, etc..\nL'objectif principal est de deviner le mot. Comme dans le jeu original, la première lettre du mot deviné est affichée sur le tableau. Le mot entré apparaîtra sur le tableau. Chaque lettre mettra en évidence la couleur spécifique:");
        strings.put("fr_how_to_play_red","Rouge, la lettre n'existe pas dans le mot;");
        strings.put("fr_how_to_play_green","Vert, mot contient la lettre et est dans la bonne position;");
        strings.put("fr_how_to_play_orange","Orange, mot contient la lettre, mais pas dans la bonne position;");
        // No leading \n here, so this stored text starts directly with "Remarques:" on its first
        // line.
        strings.put("fr_how_to_play_outro","Remarques:\n- Contrairement au jeu Lingo original, il n'y a pas de limite au nombre de tentatives de deviner un mot.\n- Après avoir terminé le niveau (devinant tous les mots sur un niveau donné), vous obtenez 3 indices.\n- Dans Lingo Themes 2, vous n'avez pas de limite de temps pour deviner le mot.\n\nS'amuser!");
        //Spanish Language
        strings.put("es_title","Lingo Themes 2");
        strings.put("es_bestScore","Record:");
        strings.put("es_score","Score:");
        // Replaced by "Hints" without the colon when "es_hints" is written again further down.
        strings.put("es_hints","Hints:");
        strings.put("es_gameOver","GAME OVER");
        strings.put("es_loading","Loading...");
        strings.put("es_pause","Pause");
        strings.put("es_removeAds","Remove ads");
        strings.put("es_continue","Continue?");
        strings.put("es_yes","Sí");
        strings.put("es_no","No");
        strings.put("es_cancel","Cancelar");
        strings.put("es_continue_info","Watch movie to continue.");
        strings.put("es_settings","AJUSTES");
        strings.put("es_level","Nivel");
        strings.put("es_level_locked","Nivel bloqueado.");
        strings.put("es_new_record","New record!");
        strings.put("es_unlocked_level","Great! Next level unlocked!");
        strings.put("es_great","¡Estupendo!");
        strings.put("es_play","Empezar");
        strings.put("es_progress","Progreso");
        strings.put("es_start","Empezar");
        strings.put("es_end","Meta");
        strings.put("es_you_are_here","You are here");
        strings.put("es_hints_abr","Hints");
        // Second write of "es_hints"; this colon-free text is what lookups return.
        strings.put("es_hints","Hints");
        strings.put("es_select_level","Selecciona el nivel");
        strings.put("es_select_puzzle","Seleccionar puzzle");
        strings.put("es_puzzle_nr","Puzzle no");
        strings.put("es_solved","Resuelto");
        strings.put("es_unsolved","No resuelto");
        strings.put("es_locked","Bloqueado");
        strings.put("es_unlocked","Desbloqueado");
        strings.put("es_info","Information");
        strings.put("es_puzzle_locked","Puzzle bloqueado.\nResuelve el rompecabezas anterior para desbloquear.");
        strings.put("es_question","Pregunta");
        strings.put("es_free_hint","Para obtener un consejo gratis, mira el video.");
        // Rewrites "es_great" with the same literal stored earlier, so the value stays the same.
        strings.put("es_great","¡Estupendo!");
        // The trailing \n is part of the stored value, so the text ends with a newline character.
        strings.put("es_end_level","Nivel completado.\n");
        strings.put("es_bonus_hints","Se obtiene 3 consejos!");
        strings.put("es_lang","Idioma");
        strings.put("es_sound","Sonar");
        strings.put("es_guessed_all","¡Has resuelto todos los rompecabezas!");
        // Replaced a few lines below when "es_share" is written again with the invitation text.
        strings.put("es_share","¿Te gustó el juego?\nComparte el juego con otros");
        strings.put("es_select_item","Seleccione un artículo");
        strings.put("es_10_hints","10 hints");
        strings.put("es_25_hints","25 hints");
        strings.put("es_60_hints","60 hints");
        strings.put("es_bought_hints_success","¡Estupendo! Usted compró los consejos. Vamos a jugar.");
        // Final value for "es_share"; the two-line question text put earlier is discarded.
        strings.put("es_share","Invita a otros a Lingo Themes 2");
        strings.put("es_change_lang","Al cambiar el idioma, perderás el progreso en el juego.");
        strings.put("es_end_level_warmup","Has completado el nivel de entrenamiento.");
        strings.put("es_hints_restore","Restaurado 10 consejos.");
        strings.put("es_train_info","Nivel de entrenamiento. Aquí aprenderá a jugar Lingo Themes 2. Tiene 10 hints que le devolverán después de completar el nivel. ¡Que te diviertas!");
        strings.put("es_how_to_play","CÓMO JUGAR");
        // The two literals joined by + form a single compile-time constant. The stored line break
        // comes only from the \n at the end of the first literal, not from the break in the
        // source.
        strings.put("es_how_to_play_intro","Lingo Themes 2 es una variación del conocido juego de juego. Esta vez, debes adivinar palabras temáticas, por ejemplo: comida, animales, países, música, películas, etc..\n" +
                "El objetivo principal es adivinar la palabra. Como en el juego original, la primera letra de la palabra adivinada se muestra en el tablero. La palabra ingresada aparecerá en el tablero. Cada letra resaltará el color específico:");
        strings.put("es_how_to_play_red","Rojo, la letra no existe en la palabra;");
        strings.put("es_how_to_play_green","Verde, la palabra contiene la letra y está en la posición correcta;");
        strings.put("es_how_to_play_orange","Naranja, la palabra contiene la letra, pero no en la posición correcta;");
        // Three literals joined by + give one stored value. Each piece ends with its own \n, so
        // the notes keep one line per item.
        strings.put("es_how_to_play_outro","\nNotas:\n- A diferencia del juego Lingo original, no hay límite para la cantidad de intentos de adivinar una palabra.\n" +
                "- Después de completar el nivel (adivinar todas las palabras en un nivel dado) obtienes 3 pistas.\n" +
                "- En Lingo Themes 2, no tienes límite de tiempo para adivinar la palabra.\n\n¡Que te diviertas!");
        //Turkish Language
        strings.put("tr_title","Lingo Themes 2");
        strings.put("tr_bestScore","Record:");
        strings.put("tr_score","Score:");
        // Replaced by "Ipucu" when "tr_hints" is written again lower in this block.
        strings.put("tr_hints","Hints:");
        strings.put("tr_gameOver","GAME OVER");
        strings.put("tr_loading","Loading...");
        strings.put("tr_pause","Pause");
        strings.put("tr_removeAds","Remove ads");
        strings.put("tr_continue","Continue?");
        strings.put("tr_yes","Evet");
        strings.put("tr_no","Hayır");
        strings.put("tr_cancel","İptal");
        strings.put("tr_continue_info","Watch movie to continue.");
        strings.put("tr_settings","AYARLAR");
        strings.put("tr_level","Seviye");
        strings.put("tr_level_locked","Seviye kilitli.");
        strings.put("tr_new_record","New record!");
        strings.put("tr_unlocked_level","Great! Next level unlocked!");
        // Replaced by the upper-case "HARİKA!" when "tr_great" is written a second time.
        strings.put("tr_great","Harika!");
        strings.put("tr_play","Oyun");
        strings.put("tr_progress","İlerleme");
        strings.put("tr_start","Start");
        strings.put("tr_end","Meta");
        strings.put("tr_you_are_here","You are here");
        strings.put("tr_hints_abr","Ipucu");
        // Second write of "tr_hints"; this value replaces "Hints:" and matches the "tr_hints_abr"
        // text just above it.
        strings.put("tr_hints","Ipucu");
        strings.put("tr_select_level","Seviye seç");
        strings.put("tr_select_puzzle","Seç bulmaca");
        strings.put("tr_puzzle_nr","Bulmaca no");
        strings.put("tr_solved","çözülmüş");
        strings.put("tr_unsolved","Çözülmedi");
        strings.put("tr_locked","Kilitli");
        strings.put("tr_unlocked","kilitsiz");
        strings.put("tr_info","Bilgi");
        strings.put("tr_puzzle_locked","Bulmaca kilitli.\nBu bulmacayı oynamak için, önceki bulmaca çözmelisin.");
        strings.put("tr_question","Soru");
        strings.put("tr_free_hint","Ücretsiz bir ipucu almak için videoyu izleyin.");
        // Final value for "tr_great"; it replaces the mixed-case form put earlier.
        strings.put("tr_great","HARİKA!");
        strings.put("tr_end_level","Seviye tamamlandı.");
        strings.put("tr_bonus_hints","Sen 3 ipuçları olsun!");
        strings.put("tr_lang","Dil");
        strings.put("tr_sound","Ses");
        strings.put("tr_guessed_all","Tüm bulmaca çözüldü!");
        // Replaced a few lines below when "tr_share" is written again with the invitation text.
        strings.put("tr_share","Oyunu beğendin mi?\nOyunu başkalarıyla paylaş");
        strings.put("tr_select_item","Öğeyi seçin");
        strings.put("tr_10_hints","10 hints");
        strings.put("tr_25_hints","25 hints");
        strings.put("tr_60_hints","60 hints");
        strings.put("tr_bought_hints_success","Harika! Sen ipuçlarını satın aldı. Hadi oynayalım.");
        // Final value for "tr_share"; the two-line question text put earlier is discarded.
        strings.put("tr_share","Başkalarını Lingo Themes 2 davet et");
        strings.put("tr_change_lang","Uygulamanın dilini değiştirerek oyundaki ilerlemeyi kaybedeceksiniz.");
        strings.put("tr_end_level_warmup","Eğitim seviyesini tamamladınız.");
        strings.put("tr_hints_restore","10 ipucu geri yüklendi.");
        // Unlike the other languages' training texts, this one contains \n escapes, so it is
        // stored as three lines.
        strings.put("tr_train_info","Eğitim seviyesi. İşte Lingo Themes 2 nasıl oynanır öğreneceksiniz.\nSeviye tamamlandıktan sonra sana geri dönecek 10 ipucu var.\nİyi eğlenceler!");
        strings.put("tr_how_to_play","NASIL OYNANIR");
        // The + joins the two literals into one stored text. Its only line break is the \n at the
        // end of the first literal.
        strings.put("tr_how_to_play_intro","Lingo Themes 2, iyi bilinen gameshow oyununun bir çeşididir. Bu sefer kelimeleri kategorilere bölünmüş tahmin etmelisiniz: örneğin gıda, hayvan, ülke, müzik, film vb.\n" +
                "Amacınız sözcüğü tahmin etmektir. Orijinal oyun gösterisinde olduğu gibi, kelimelerin ilk harfi gemide görüntülenir. Girilen kelime tahtada görünür. Her harf belirli bir renk vurgulayacaktır:");
        strings.put("tr_how_to_play_red","Kırmızı: kelimede mektup yok;");
        strings.put("tr_how_to_play_green","Yeşil: sözcüğü harfi içerir ve doğru konumda olduğu;");
        strings.put("tr_how_to_play_orange","Turuncu: kelime harfi içerir, ancak doğru konumda değildir;");
        // Three literals joined by + make one value. Each ends with a \n, so the notes are stored
        // one per line, with an empty line before the closing words.
        strings.put("tr_how_to_play_outro","Notlar:\n- Orijinal Lingo oyunu aksine, bir kelime tahmin etmeye girişimlerinin sayısında bir sınır yoktur.\n" +
                "- (belirli bir düzeyde tüm kelimeleri tahmin) seviyesini tamamladıktan sonra 3 ipuçları olsun.\n" +
                "- Lingo Themes 2'te kelimeyi tahmin etmek için zaman sınırlaması yok.\n\nİyi eğlenceler!");
    }
    // Looks up the text stored under "<group>_<key>", e.g. ("en", "title")
    public String getString(String group, String key)
    {
        // Returns null when the key is absent, including before any constructor has run, and ""
        // where the stored value is empty, so callers must handle both. Java string concatenation
        // turns a null argument into "null", so getString(null, "title") looks up "null_title" and
        // returns null. Only the joined string matters, so different splits can reach the same
        // entry: getString("pl_how", "to_play") and getString("pl", "how_to_play") both build
        // "pl_how_to_play".
        return strings.get(group+"_"+key);
    }
}
